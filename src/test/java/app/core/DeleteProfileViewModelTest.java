package app.core;

import static app.core.AccountStart.accountViewModel;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
 * Delete the customer account (job 67): the delete profile screen's view model, as the customer
 * component builds it in the account host, deletes the signed-in customer at the mobile API, ends the
 * session and asks for the success screen. The screen itself is reached only through the account
 * navigation graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteProfileViewModelTest {

    @Test
    public void deletesTheCustomerAndEndsTheSession() throws Exception {
        AtomicReference<String> deletion = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            if ("DELETE".equals(exchange.getRequestMethod())) {
                deletion.set(exchange.getRequestURI().getPath());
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
            DeleteProfileViewModel model = accountViewModel(host, DeleteProfileViewModel.class);

            model.deleteProfile();

            awaitMain(() -> model.uiState.getValue() instanceof DeleteProfileViewModel.DeleteState.Successful
                    && !session.loginManagerProvider.get().isLoggedIn());
            assertEquals("/mobile-api-rest-impl/mobile/0.1.0/account/customer/c-4711", deletion.get());
            assertEquals(new DeleteProfileViewModel.DeleteState.Successful(true), model.uiState.getValue());
            assertFalse("session kept", session.loginManagerProvider.get().isLoggedIn());
        } finally {
            stopMobileApi(server);
        }
    }
}
