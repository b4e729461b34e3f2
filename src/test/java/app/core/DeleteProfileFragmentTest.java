package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openFromProfile;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Delete the customer account (job 67): the profile's delete item, in the graph the account host's
 * profile entry hosts, opens the delete profile screen; its button deletes the signed-in customer at
 * the mobile API, ends the session and shows the success screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteProfileFragmentTest {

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
            DeleteProfileFragment screen = openFromProfile("Delete profile", DeleteProfileFragment.class);

            screen.requireView().findViewById(R.id.btn_delete).performClick();

            assertNotNull("no success screen", awaitShown(screen.getParentFragmentManager(), DeleteProfileSuccessFragment.class));
            awaitMain(() -> !session.loginManagerProvider.get().isLoggedIn());
            assertEquals("/mobile-api-rest-impl/mobile/0.1.0/account/customer/c-4711", deletion.get());
            assertFalse("session kept", session.loginManagerProvider.get().isLoggedIn());
        } finally {
            stopMobileApi(server);
        }
    }
}
