package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibraryActivated;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.PowerManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import androidx.work.WorkInfo;
import com.sun.net.httpserver.HttpServer;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.DashboardFragment;
import eos.MessageBox;
import eos.StationInformation;
import eos.XixoDashboardViewModel;
import eos.uptrade.ui_components.EosUiSlider;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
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
 * Check in and check out from the dashboard: the DASHBOARD destination of the check-in host opens on the
 * signed-in user's standby, its version check asked at the check-in API; a station chosen through the station badge
 * is shown, and the slide to check in hands the check-in to the library, which checks in with the device's position
 * from the Play services stand-in, uploads the check-in and the positions to the check-in API while checked in, and
 * runs the upload work, the be-out signal updates among the uploads, and
 * checks out by the reverse slide, the check-in closed (STOPPED). The version check's answer decides whether the dashboard lets a check-in start at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DashboardFragmentTest {

    @Test
    public void checkInWithThePositionAndUpload() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.endsWith("/clientconfiguration/parameter")) {
                answerJson(exchange, "{\"name\":\"ssb\",\"source\":{}}".getBytes(StandardCharsets.UTF_8));
            } else {
                // sensor data taken, everything else unknown
                exchange.sendResponseHeaders(path.contains("/v1/sensor/") ? 200 : 404, -1);
            }
            exchange.close();
        });
        ActivityController<DashboardHostActivity> controller = null;
        try {
            ChooseStationFragmentTest.setPosition(48.7840, 9.1820);
            controller = openDashboard();
            DashboardFragment dashboard = AccountStart.awaitShown(controller.get().getSupportFragmentManager(), DashboardFragment.class);
            chooseStation(dashboard);
            ComponentProvider5.AppComponent sdk = (ComponentProvider5.AppComponent) SdkHolder.getSdk();
            ServiceFacade service = sdk.getServiceFacade();
            List<StateType> states = new CopyOnWriteArrayList<>();
            service.setListener((from, to) -> states.add(to));
            // the library's be-out evaluation polling its detectors every second (timeInterval), and positions
            // withheld from upload while the evaluation runs for 10 s (xOutTimerDuration)
            sdk.sharedPreferencesProvider.get().edit().putLong("timeInterval", 1).putInt("xOutTimerDuration", 10).commit();

            // the slide to check in, the device's GPS reporting the station's position
            dashboard.onSlideCompleted();
            awaitMain(() -> reported(48.7840, 9.1820) && states.contains(StateType.STARTED));
            assertEquals(List.of(StateType.STARTING, StateType.STARTED), states);
            assertEquals(StateType.STARTED, service.getStatus());
            assertNull("the check-in was refused", ShadowDialog.getLatestDialog());

            // checked in, the library uploads the check-in and the positions every 30 s (dataTransferInterval)
            for (int i = 0; i < 2 && sent(requests, "/v1/sensor/geomobile") == null; i++) {
                awaitMain(() -> reported(48.7840, 9.1820) && sent(requests, "/v1/sensor/key-value") != null
                        && sent(requests, "/v1/sensor/geomobile") != null);
            }
            String action = sent(requests, "/v1/sensor/key-value");
            assertTrue(String.valueOf(action), action != null && action.contains("CICO_ACTION") && action.contains("CHECK_IN")
                    && action.contains("de:08111:6118"));
            assertTrue(requests.toString(), sent(requests, "/v1/sensor/geomobile").contains("\"lat\":48.784,\"lon\":9.182"));

            // standing at the station, neither cruising nor near a vehicle's beacon: the evaluation's signal reaches
            // the be-out threshold and the be-out service projects a check-out
            BeOutDetectionService beOut = (BeOutDetectionService) sdk.journeyClassifierFactory.get();
            for (int i = 0; i < 3 && Instant.EPOCH.equals(beOut.getExpiry()); i++) {
                awaitMain(() -> reported(48.7840, 9.1820) && !Instant.EPOCH.equals(beOut.getExpiry()));
            }
            assertTrue(String.valueOf(beOut.getExpiry()), beOut.getExpiry().isAfter(Instant.EPOCH));
            // the upload work, enqueued at the check-in, run as the job scheduler runs it while checked in: it uploads the
            // evaluation's be-out signal updates and marks them uploaded
            Application app = RuntimeEnvironment.getApplication();
            ScheduledWork.start(app, "xiXoUploadJob");
            awaitMain(() -> JourneyListFragmentTest.uploadState(app).isFinished());
            assertEquals(WorkInfo.State.SUCCEEDED, JourneyListFragmentTest.uploadState(app));
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/v1/sensor/key-value ") && r.contains("BEOUT_SIGNAL_UPDATE")));

            // checked out by the reverse slide (the slider's own completion, as accessibility performs it), the check-in closed
            EosUiSlider slider = dashboard.getBinding().dashboardSlider;
            assertEquals(EosUiSlider.SliderType.SLIDER_REVERSE, slider.getSliderType());
            slider.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null);
            awaitMain(() -> reported(48.7765, 9.1730) && states.contains(StateType.STOPPING));
            awaitMain(() -> reported(48.7765, 9.1730) && states.contains(StateType.STOPPED));
            assertEquals(List.of(StateType.STARTING, StateType.STARTED, StateType.STOPPING, StateType.STOPPED), states);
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

    /** A slide with no station picked or nearby shows the no-stop dialog and resets the slider; a station then picked, one slide checks in. */
    @Test
    public void slideWithoutStationResetsTheSlider() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/clientconfiguration/parameter")) {
                answerJson(exchange, "{\"name\":\"ssb\",\"source\":{}}".getBytes(StandardCharsets.UTF_8));
            } else {
                exchange.sendResponseHeaders(path.contains("/v1/sensor/") ? 200 : 404, -1);
            }
            exchange.close();
        });
        ActivityController<DashboardHostActivity> controller = null;
        try {
            ChooseStationFragmentTest.setPosition(48.7840, 9.1820);
            controller = openDashboard();
            DashboardFragment dashboard = AccountStart.awaitShown(controller.get().getSupportFragmentManager(), DashboardFragment.class);
            ServiceFacade service = ((ComponentProvider5.AppComponent) SdkHolder.getSdk()).getServiceFacade();
            List<StateType> states = new CopyOnWriteArrayList<>();
            service.setListener((from, to) -> states.add(to));
            EosUiSlider slider = dashboard.getBinding().dashboardSlider;
            awaitMain(slider::isEnabled);
            slider.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null);
            awaitMain(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("No stop was found near your location.",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            assertEquals(EosUiSlider.SliderType.SLIDER, slider.getSliderType());
            ShadowDialog.getLatestDialog().dismiss();

            chooseStation(dashboard);
            slider.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null);
            awaitMain(() -> reported(48.7840, 9.1820) && states.contains(StateType.STARTED));
            assertEquals(List.of(StateType.STARTING, StateType.STARTED), states);
            assertEquals(EosUiSlider.SliderType.SLIDER_REVERSE, slider.getSliderType());

            // checked out again: a check-in left running would keep asking the later tests' positions
            dashboard.getViewModel().onCheckOutTapped();
            awaitMain(() -> reported(48.7840, 9.1820) && service.getStatus() == StateType.STOPPED);
        } finally {
            close(controller, server);
        }
    }

    /** A device state at a level the app does not know is taken as OK: the ERROR state after it still blocks the check-in. */
    @Test
    public void versionCheckWithAnUnknownLevelStillShowsTheError() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/version-check")) {
                answerJson(exchange, ("{\"deviceStates\":[{\"type\":\"OS\",\"description\":\"os version\",\"level\":\"INFO\",\"message\":null},"
                        + "{\"type\":\"APP\",\"description\":\"app version\",\"level\":\"ERROR\",\"message\":\"Bitte die App aktualisieren\"}]}")
                        .getBytes(StandardCharsets.UTF_8));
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
        } finally {
            close(controller, server);
        }
    }

    /** The library signed in and in standby on a device ready to check in, and the DASHBOARD destination opened on the check-in host. */
    private static ActivityController<DashboardHostActivity> openDashboard() throws Exception {
        PlannerStart.startBehindTheLicenceCheck("{}");
        Application app = RuntimeEnvironment.getApplication();
        startLibraryActivated();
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

    private static long lastFix;

    /** The device's GPS reporting the position every two seconds, as a fix comes (each fix at once would hold the location callbacks); true. */
    private static boolean reported(double latitude, double longitude) {
        if (System.currentTimeMillis() - lastFix >= 2_000) {
            lastFix = System.currentTimeMillis();
            ChooseStationFragmentTest.setPosition(latitude, longitude);
        }
        return true;
    }

    /** The body of the first request sent to that path; null if none was. */
    private static String sent(List<String> requests, String path) {
        return requests.stream().filter(r -> r.startsWith(path + " ")).findFirst().orElse(null);
    }

    private static void close(ActivityController<DashboardHostActivity> controller, HttpServer server) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        stopMobileApi(server);
    }
}
