/*
 * Checks under Robolectric that the profile screen, opened from the account host for a signed-in
 * customer, loads that customer from a local HTTP server and fills its list. The server answers
 * only the customer path with JSON. The test passes the licence check, signs in, opens the host at
 * the profile destination and waits for the fragment and its rows before counting them. The server
 * is stopped in finally, so a failed assertion still frees it.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The profile: the profile screen the account host's profile entry starts its graph at, its view model from the customer component,
 * stays open for the signed-in customer and lists personal data, the billing address, e-mail and
 * password changes and the account deletion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileFragmentTest {

    @Test
    public void listsTheProfileItemsForTheSignedInCustomer() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            // Only this exact path, carrying the id c-4711, gets the customer JSON; a request for
            // any other customer id falls through to 404.
            if ("/mobile-api-rest-impl/mobile/0.1.0/customer/v2/c-4711".equals(exchange.getRequestURI().getPath())) {
                answerJson(exchange, "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\"}".getBytes(UTF_8));
            } else {
                // A length of -1 tells HttpServer the response has no body.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.PROFILE);
            // The profile fragment sits in the child fragment manager of the fragment tagged
            // ciboHosted, not in the activity's own manager.
            ProfileFragment profile = awaitShown(host.getSupportFragmentManager().findFragmentByTag("ciboHosted").getChildFragmentManager(),
                    ProfileFragment.class);
            RecyclerView list = profile.requireView().findViewById(R.id.profileRecyclerView);

            // Waits until rows are bound before the adapter's count is read.
            awaitMain(() -> list.getChildCount() > 0);
            // personal data, address, e-mail, password, preferences, deletion
            assertEquals(6, list.getAdapter().getItemCount());
            assertFalse("profile left for a signed-in customer", host.isFinishing());
        } finally {
            stopMobileApi(server);
        }
    }
}
