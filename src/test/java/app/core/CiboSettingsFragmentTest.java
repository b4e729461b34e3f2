package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account settings (job 68): the account host's settings screen toggles the vehicle-left
 * notification, and the flag is stored where the vehicle-left notifier reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CiboSettingsFragmentTest {

    @Test
    public void togglesTheVehicleLeftNotificationForTheNotifier() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("cibo.apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(app, new Configuration.Builder().build());
            }
            // Behind the licence check: the account library as XiXoAccessor.initialize sets it up
            // (a library of its own: one starts once).
            CiboInitializer library = new CiboInitializer();
            CiboInitializer.factory = context -> library;
            library.getState().setBackendConfig(new CiboBackendConfiguration("ssb", CiboEnvironment.STAGING));
            library.init(app);
            Object notifier = null;
            for (Object listener : (Set<?>) library.getState().getApplicationCreateListeners()) {
                notifier = listener instanceof VehicleLeftNotifier ? listener : notifier;
            }

            AccountHostActivity activity = Robolectric.buildActivity(AccountHostActivity.class,
                    HostActivity.Destination.SETTINGS.createIntent(app)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView();
            CompoundButton vehicleLeft = screen.findViewById(R.id.vehicleLeftSwitch);
            assertFalse(vehicleLeft.isChecked());

            screen.findViewById(R.id.vehicleLeftItem).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("switch not turned on", vehicleLeft.isChecked());
            assertTrue("flag not stored for the notifier", ((VehicleLeftNotifier) notifier).preferences.getBoolean("vehicleLeftNotificationSetting", false));
        } finally {
            System.clearProperty("cibo.apiBaseUrl");
            server.stop(0);
        }
    }
}
