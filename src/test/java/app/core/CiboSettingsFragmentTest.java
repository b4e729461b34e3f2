/*
 * Starts the library with an API that answers every request with 404. It then finds the
 * vehicle-left notifier among the library's application-create listeners and opens the SETTINGS
 * screen in the account host. Tapping the vehicle-left row must turn the switch on and also store
 * the flag in the notifier's own preferences.
 */
package app.core;

import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account settings: the account host's settings screen toggles the vehicle-left
 * notification, and the flag is stored where the vehicle-left notifier reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CiboSettingsFragmentTest {

    @Test
    public void togglesTheVehicleLeftNotificationForTheNotifier() throws Exception {
        // Nothing in this check depends on server data, so every request is refused.
        HttpServer server = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        try {
            CiboInitializer library = startLibrary();
            Object notifier = null;
            // If several listeners are notifiers, the last one wins. If none is found, notifier
            // stays null and the check at the end fails with a NullPointerException.
            for (Object listener : (Set<?>) library.getState().getApplicationCreateListeners()) {
                notifier = listener instanceof VehicleLeftNotifier ? listener : notifier;
            }

            AccountHostActivity activity = openAccountHost(HostActivity.Destination.SETTINGS);
            // The screen is looked up by the tag "ciboHosted", under which the host placed it.
            View screen = activity.getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView();
            CompoundButton vehicleLeft = screen.findViewById(R.id.vehicleLeftSwitch);
            assertFalse(vehicleLeft.isChecked());

            // The tap goes to the row, not the switch, so the row's own click handling must toggle
            // the switch.
            screen.findViewById(R.id.vehicleLeftItem).performClick();
            // Runs the work the click posted before the switch state is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("switch not turned on", vehicleLeft.isChecked());
            // The read defaults to false, so a key that was never written counts as off.
            assertTrue("flag not stored for the notifier", ((VehicleLeftNotifier) notifier).preferences.getBoolean("vehicleLeftNotificationSetting", false));
        } finally {
            stopMobileApi(server);
        }
    }
}
