/*
 * Drives the account deletion screen against a loopback mobile API. The API's handler records the
 * path of a DELETE and holds back its answer on a latch until the test releases it. Holding the
 * answer keeps the button in its loading state long enough to assert it. Releasing it lets the 204
 * through, after which the success fragment appears and the session is logged out. Any other
 * request method gets 404.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.fragment.app.FragmentManager;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiButton;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Delete the customer account: the account host's ACCOUNT_DELETION destination opens the account graph at
 * the delete profile screen; its button, at rest without progress, shows its progress while it deletes the signed-in
 * customer at the mobile API, ends the session and shows the success screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteProfileFragmentTest {

    @Test
    public void deletesTheCustomerAndEndsTheSession() throws Exception {
        // Written on the server thread and read in main-looper polls, so an AtomicReference
        // carries the path across threads; null means no DELETE has arrived yet.
        AtomicReference<String> deletion = new AtomicReference<>();
        // A count of one: the handler waits on it, and the test counts it down only after it has
        // seen the progress state.
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer server = startMobileApi(exchange -> {
            if ("DELETE".equals(exchange.getRequestMethod())) {
                deletion.set(exchange.getRequestURI().getPath());
                try {
                    // The wait is bounded, so if the test never counts down, the answer still goes
                    // out after 20 seconds instead of blocking the server thread for good.
                    answer.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the 204 is still sent afterwards.
                    Thread.currentThread().interrupt();
                }
                // Length -1 sends no body, as a 204 answer must.
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            AppComponents.SessionComponent session = startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.ACCOUNT_DELETION);
            // The account graph lives in the child fragment manager of the fragment tagged
            // ciboHosted, so its screens are looked up there rather than in the activity's own
            // manager.
            FragmentManager graph = host.getSupportFragmentManager().findFragmentByTag("ciboHosted").getChildFragmentManager();
            DeleteProfileFragment screen = awaitShown(graph, DeleteProfileFragment.class);
            EosUiButton delete = screen.requireView().findViewById(R.id.btn_delete);
            assertFalse("progress at rest", delete.isLoading());

            delete.performClick();
            // Both conditions are needed: the request has reached the server and the button shows
            // progress. Since the server still holds its answer, the loading state cannot have
            // ended yet.
            awaitMain(() -> deletion.get() != null && delete.isLoading());
            assertTrue("no progress while deleting", delete.isLoading());
            // Releases the held answer so the deletion can complete and the success screen can
            // follow.
            answer.countDown();

            assertNotNull("no success screen", awaitShown(graph, DeleteProfileSuccessFragment.class));
            awaitMain(() -> !session.loginManagerProvider.get().isLoggedIn());
            // The session ends only after the DELETE, so the recorded path can be checked here.
            assertEquals("/mobile-api-rest-impl/mobile/0.1.0/account/customer/c-4711", deletion.get());
            assertFalse("session kept", session.loginManagerProvider.get().isLoggedIn());
        } finally {
            // Counting down a latch already at zero has no effect, so this is harmless after
            // success and frees a waiting handler after a failed assertion, before the server
            // stops.
            answer.countDown();
            stopMobileApi(server);
        }
    }
}
