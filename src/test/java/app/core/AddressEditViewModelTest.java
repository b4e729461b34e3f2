package app.core;

import static app.core.AccountStart.accountViewModel;
import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.lifecycle.ViewModelKt;
import com.sun.net.httpserver.HttpServer;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Edit the billing address with its country (job 64): the address screen's view model, as the customer
 * component builds it in the account host, loads the customer's billing address from the mobile API and
 * saves it changed, with the country the country screen hands back. The address screen itself is reached
 * only through the account navigation graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressEditViewModelTest {

    private static final String API = "/mobile-api-rest-impl/mobile/0.1.0/";

    @Test
    public void loadsTheBillingAddressAndSavesItWithTheChosenCountry() throws Exception {
        AtomicReference<String> update = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            if ((API + "customer/v2/c-4711").equals(path) && "GET".equals(exchange.getRequestMethod())) {
                answerJson(exchange, ("{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\","
                        + "\"billingAddress\":{\"street\":\"Königstraße\",\"houseNumber\":\"1\",\"postalCode\":\"70173\","
                        + "\"city\":\"Stuttgart\",\"country\":\"DE\"}}").getBytes(UTF_8));
            } else if ((API + "customer/v2/c-4711/billingAddress").equals(path)) {
                update.set(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            AppComponents.SessionComponent session = startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.ACCOUNT);
            awaitMain(() -> session.customerRepositoryProvider.get().getCustomerState().getValue() instanceof Resource.Success);
            AddressEditViewModel model = accountViewModel(host, AddressEditViewModel.class);
            model.setType(AddressType.BILLING);

            BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.getDispatcher(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> model.loadAddress(AddressType.BILLING, continuation));
            awaitMain(() -> model.getFormState().getValue().hasContent());
            PostalAddress loaded = model.getFormState().getValue().getContentIfNotHandled();
            assertEquals("Königstraße 1, 70173 Stuttgart, DE",
                    loaded.street + " " + loaded.houseNumber + ", " + loaded.postcode + " " + loaded.city + ", " + loaded.country);

            model.getCountryCode().setValue("AT");
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.getDispatcher(), CoroutineStart.DEFAULT,
                    new SaveAddressAction(model, "Anna", "Muster", "", "Königstraße", "2", "70173", "Stuttgart", null));
            awaitMain(() -> model.getScrollRequests().getValue());
            String body = update.get();
            assertTrue(body, body.startsWith("PUT ") && body.contains("\"houseNumber\":\"2\"")
                    && body.contains("\"street\":\"Königstraße\"") && body.contains("\"country\":\"AT\""));
            assertTrue("address not saved", model.getScrollRequests().getValue());
        } finally {
            stopMobileApi(server);
        }
    }
}
