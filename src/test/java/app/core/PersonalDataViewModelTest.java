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
import com.sun.net.httpserver.HttpServer;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Edit the personal data (job 63): the personal data screen's view model, as the customer component
 * builds it in the account host, fills the form from the customer the mobile API answers and saves the
 * changed name and birth date to it. The screen itself is reached only through the account navigation graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalDataViewModelTest {

    private static final String API = "/mobile-api-rest-impl/mobile/0.1.0/";

    @Test
    public void fillsTheFormFromTheCustomerAndSavesTheChanges() throws Exception {
        AtomicReference<String> update = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            if ((API + "customer/v2/c-4711").equals(path) && "GET".equals(exchange.getRequestMethod())) {
                answerJson(exchange, "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\",\"gender\":\"FEMALE\"}"
                        .getBytes(UTF_8));
            } else if ((API + "customer/v2/c-4711").equals(path)) {
                update.set(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                answerJson(exchange, "{\"uuid\":\"c-4711\"}".getBytes(UTF_8));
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
            PersonalDataViewModel model = accountViewModel(host, PersonalDataViewModel.class);

            awaitMain(() -> model.getPrefill().getValue().hasContent());
            PersonalData loaded = model.getPrefill().getValue().getContentIfNotHandled();
            assertEquals("Anna Muster FEMALE", loaded.firstName + " " + loaded.lastName + " " + loaded.gender);

            model.saveData("Anna", "Musterfrau", "1", "2", "1990");
            awaitMain(() -> Boolean.TRUE.equals(model.getFinished().getValue()));
            String body = update.get();
            assertTrue(body, body.startsWith("PUT ") && body.contains("\"lastName\":\"Musterfrau\"")
                    && body.contains("1990-02-01") && body.contains("\"gender\":\"FEMALE\""));
            assertEquals(Boolean.TRUE, model.getFinished().getValue());
        } finally {
            stopMobileApi(server);
        }
    }
}
