/*
 * Drives the change-password flow of the account host against a stubbed mobile API. Only the
 * password path of customer c-4711 is answered, with 204, and each method sent to it is recorded;
 * other paths get 404. The app and library are started signed in, and the host is opened on the
 * CREDENTIALS destination. The test then waits for the change-password screen inside the hosted
 * fragment's child manager, types both passwords and presses the button. Finally it waits until
 * the host is finishing and checks the recorded methods.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiInputPassword;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The credentials entry: the CREDENTIALS destination opens the account graph at its change-password graph,
 * so the change-password screen runs in its navigation graph when the host is opened on it directly; a new password
 * saved there closes the host, as nothing is left below the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CredentialsFragmentTest {

    @Test
    public void opensTheChangePasswordScreenInTheAccountGraph() throws Exception {
        // A CopyOnWriteArrayList, because the server thread adds to it while the test thread reads
        // it.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startMobileApi(exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/customer/c-4711/password".equals(exchange.getRequestURI().getPath())) {
                requests.add(exchange.getRequestMethod());
                // 204 with length -1 answers success without a body.
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.CREDENTIALS);
            // The account graph is hosted as a fragment under the tag "ciboHosted"; the screen
            // lives in that fragment's child manager, not in the activity's.
            eos.CredentialsFragment graph = (eos.CredentialsFragment) host.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            ChangePasswordFragment screen = awaitShown(graph.getChildFragmentManager(), ChangePasswordFragment.class);

            assertNotNull("the change-password screen is shown", screen.requireView().findViewById(R.id.newPasswordInput));
            // Checks that the graph's navigation controller sits on the change-password
            // destination, not merely that its view exists.
            assertEquals(R.id.eos_mob_customer__nav_fragment_change_password, graph.getNavController().getCurrentDestination().getId());

            ((EosUiInputPassword) screen.requireView().findViewById(R.id.currentPasswordInput)).getEditText().setText("Alt-2023!abc");
            ((EosUiInputPassword) screen.requireView().findViewById(R.id.newPasswordInput)).getEditText().setText("Geheim-2024!");
            screen.requireView().findViewById(R.id.nativePasswordChangeButton).performClick();
            // Waits on the main thread until the host reports finishing, so the request check
            // below runs after the save has been handled.
            awaitMain(host::isFinishing);
            // Exactly one PUT is expected; a repeated or missing save changes this list.
            assertEquals(List.of("PUT"), requests);
            assertTrue("the host stays after the saved password", host.isFinishing());
        } finally {
            // Stopped in finally so that the stub server's port is released even when an assertion
            // fails.
            stopMobileApi(server);
        }
    }
}
