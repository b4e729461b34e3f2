package app.core;

import static app.core.AccountStart.accountViewModel;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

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
 * Change the e-mail address (job 65): the change e-mail screen's view model, as the customer component
 * builds it in the account host, sends the new address with the current password to the mobile API and
 * reports it changed at once. The screen itself is reached only through the account navigation graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeEmailViewModelTest {

    @Test
    public void sendsTheNewAddressWithThePasswordAndReportsItChanged() throws Exception {
        AtomicReference<String> change = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/customer/c-4711/email".equals(exchange.getRequestURI().getPath())) {
                change.set(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.ACCOUNT);

            ChangeEmailViewModel model = accountViewModel(host, ChangeEmailViewModel.class);
            model.changeEmail("anna.neu@example.org", "Geheim-2024!");

            awaitMain(() -> model.getState().getValue() instanceof ChangeEmailViewModel.EmailChangeState.Successful);
            assertEquals("PUT {\"authUID\":\"c-4711\",\"password\":\"Geheim-2024!\",\"email\":\"anna.neu@example.org\"}", change.get());
            assertEquals(new ChangeEmailViewModel.EmailChangeState.Successful(true), model.getState().getValue());
        } finally {
            stopMobileApi(server);
        }
    }
}
