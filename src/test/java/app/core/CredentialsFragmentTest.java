package app.core;

import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The credentials entry (job 65): the CREDENTIALS destination opens the account graph at its change-password graph,
 * so the change-password screen runs in its navigation graph when the host is opened on it directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CredentialsFragmentTest {

    @Test
    public void opensTheChangePasswordScreenInTheAccountGraph() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.CREDENTIALS);
            eos.CredentialsFragment graph = (eos.CredentialsFragment) host.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            ChangePasswordFragment screen = awaitShown(graph.getChildFragmentManager(), ChangePasswordFragment.class);

            assertNotNull("the change-password screen is shown", screen.requireView().findViewById(R.id.newPasswordInput));
            assertEquals(R.id.eos_mob_customer__nav_fragment_change_password, graph.getNavController().getCurrentDestination().getId());
        } finally {
            stopMobileApi(server);
        }
    }
}
