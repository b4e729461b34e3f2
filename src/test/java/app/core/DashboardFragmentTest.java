package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.DashboardFragment;
import eos.MessageBox;
import eos.StationInformation;
import eos.XixoDashboardViewModel;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Check in from the dashboard (job 48): the DASHBOARD destination of the check-in host opens on the
 * signed-in user's standby, its version check asked at the check-in API; a station chosen through the
 * station badge is shown, and the slide to check in hands the check-in to the library, which runs its
 * operating-state checks and then asks Play services for the device's position: this host has none, so
 * the check-in falls back to standby and the dashboard says it could not check in. The version check's
 * answer decides whether the dashboard lets a check-in start at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DashboardFragmentTest {

    @Test
    public void slideToCheckInReachesTheLibraryAndFallsBackWithoutALocation() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        HttpServer server = startMobileApi(exchange -> {
            paths.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        ActivityController<DashboardHostActivity> controller = null;
        try {
            controller = openDashboard();
            DashboardHostActivity host = controller.get();
            DashboardFragment dashboard = AccountStart.awaitShown(host.getSupportFragmentManager(), DashboardFragment.class);
            assertNotNull("the dashboard is not shown", dashboard);
            XixoDashboardViewModel dashboardModel = dashboard.getViewModel();
            awaitMain(() -> paths.contains("POST /v1/travellingusers/version-check") && dashboardModel.getMessageBoxes().getValue().isEmpty());
            assertTrue(paths.toString(), paths.contains("POST /v1/travellingusers/version-check"));
            assertEquals(List.of(), dashboardModel.getMessageBoxes().getValue());

            // the station badge opens the station choice, whose answer the dashboard shows
            chooseStation(dashboard);
            assertEquals(new StationInformation("Stuttgart Hbf"), dashboardModel.getStationInformation().getValue());

            // the slide to check in: the library takes the check-in up and falls back to standby without a position
            ServiceFacade service = ((ComponentProvider5.AppComponent) SdkHolder.getSdk()).getServiceFacade();
            List<StateType> states = new CopyOnWriteArrayList<>();
            service.setListener((from, to) -> states.add(to));
            dashboard.onSlideCompleted();
            awaitMain(() -> ShadowDialog.getLatestDialog() != null && service.getStatus() == StateType.STOPPED);
            assertTrue(states.toString(), states.contains(StateType.STARTING));
            assertEquals(StateType.STOPPED, service.getStatus());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.eos_cibo__checkin_blocked_generic_title), dialogTitle());
        } finally {
            close(controller, server);
        }
    }

    /** A device state at ERROR level in the version check's answer is shown on the dashboard and blocks the check-in with its message. */
    @Test
    public void versionCheckErrorBlocksTheCheckIn() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/version-check")) {
                answerJson(exchange, ("{\"deviceStates\":[{\"type\":\"APP\",\"description\":\"app version\",\"level\":\"ERROR\","
                        + "\"message\":\"Bitte die App aktualisieren\"}]}").getBytes(StandardCharsets.UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        ActivityController<DashboardHostActivity> controller = null;
        try {
            controller = openDashboard();
            DashboardFragment dashboard = AccountStart.awaitShown(controller.get().getSupportFragmentManager(), DashboardFragment.class);
            XixoDashboardViewModel dashboardModel = dashboard.getViewModel();
            awaitMain(() -> !dashboardModel.getMessageBoxes().getValue().isEmpty());
            assertEquals(1, dashboardModel.getMessageBoxes().getValue().size());
            assertTrue(dashboardModel.getMessageBoxes().getValue().get(0) instanceof MessageBox.VersionCheck);

            chooseStation(dashboard);
            ServiceFacade service = ((ComponentProvider5.AppComponent) SdkHolder.getSdk()).getServiceFacade();
            List<StateType> states = new CopyOnWriteArrayList<>();
            service.setListener((from, to) -> states.add(to));
            dashboard.onSlideCompleted();
            awaitMain(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("Bitte die App aktualisieren",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            assertEquals("the library was asked to check in", List.of(), states);
        } finally {
            close(controller, server);
        }
    }

    /** The library signed in and in standby on a device ready to check in, and the DASHBOARD destination opened on the check-in host. */
    private static ActivityController<DashboardHostActivity> openDashboard() throws Exception {
        PlannerStart.startBehindTheLicenceCheck("{}");
        Application app = RuntimeEnvironment.getApplication();
        startLibrarySignedIn();
        ServiceFacade service = ((ComponentProvider5.AppComponent) SdkHolder.getSdk()).getServiceFacade();
        awaitMain(() -> service.getStatus() == StateType.STOPPED);
        // permissions granted, Bluetooth on, no battery optimization
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACTIVITY_RECOGNITION", "android.permission.BLUETOOTH_SCAN", "android.permission.POST_NOTIFICATIONS");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Intent open = HostActivity.Destination.DASHBOARD.createIntent(app);
        assertEquals(DashboardHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        return Robolectric.buildActivity(DashboardHostActivity.class, open).setup();
    }

    /** The station badge tapped and the station choice answering Stuttgart Hbf, shown on the dashboard. */
    private static void chooseStation(DashboardFragment dashboard) {
        dashboard.getBinding().dashboardStartStopContainer.performClick();
        Intent choose = shadowOf(dashboard.requireActivity()).getNextStartedActivity();
        assertEquals(HostActivity.Destination.CHOOSE_STATION.ordinal(), choose.getIntExtra("fragmentId", -1));
        shadowOf(dashboard.requireActivity()).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("station",
                new ParcelableStationBox(new Station("de:08111:6118", "Stuttgart Hbf", new GeoCoordinates(48.784, 9.182)))));
        awaitMain(() -> "Stuttgart Hbf".equals(dashboard.getViewModel().getStationInformation().getValue().getName()));
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void close(ActivityController<DashboardHostActivity> controller, HttpServer server) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        stopMobileApi(server);
    }
}
