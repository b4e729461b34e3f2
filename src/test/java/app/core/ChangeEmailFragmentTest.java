/*
 * Checks the change e-mail screen against a loopback mobile API. The test signs in, opens the
 * screen from the profile item, and fills in the new address and the current password. After
 * saving, it expects the recorded PUT body and the navigation back to the profile.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.openFromProfile;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiTextInput;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Change the e-mail address: the profile's change e-mail item, in the graph the account host's
 * profile entry hosts, opens the change e-mail screen; saving sends the new address with the current
 * password to the mobile API, and the screen goes back to the profile at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeEmailFragmentTest {

    @Test
    public void sendsTheNewAddressWithThePasswordAndReportsItChanged() throws Exception {
        AtomicReference<String> change = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            // Only the e-mail path of customer c-4711 is recorded, as method and body, and
            // answered 204 with no body; anything else gets 404.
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
            ChangeEmailFragment screen = openFromProfile("Change email", ChangeEmailFragment.class);
            // Taken before saving, because once the screen leaves, its parent can no longer be
            // asked for.
            eos.ProfileFragment graph = (eos.ProfileFragment) screen.requireParentFragment();

            ((TextView) screen.requireView().findViewById(R.id.edtNewEmail)).setText("anna.neu@example.org");
            ((EosUiTextInput) screen.requireView().findViewById(R.id.currentPasswordInput)).getEditText().setText("Geheim-2024!");
            screen.requireView().findViewById(R.id.btnSave).performClick();

            // The view becomes null once the screen has left.
            awaitMain(() -> screen.getView() == null);
            // The body carries the customer id as authUID, then the current password and the new
            // address, in this field order.
            assertEquals("PUT {\"authUID\":\"c-4711\",\"password\":\"Geheim-2024!\",\"email\":\"anna.neu@example.org\"}", change.get());
            // The graph's current destination must be the profile.
            assertEquals(R.id.eos_mob_customer__nav_fragment_profile, graph.getNavController().getCurrentDestination().getId());
        } finally {
            stopMobileApi(server);
        }
    }
}
