package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.startNtp;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Base64;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.mobility.ticket.ui.common.TicketActivity;
import de.rendavia.mticket.ticket.TickeosTicketActivityTest;
import eos.DashboardFragment;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiTicket;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.future.FutureKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The check-in ticket: a new user activated and checked in from the check-in host's DASHBOARD, the dashboard's
 * ticket row opens the ticket screen, which shows the travel permission the check-in API answered for the readiness as the
 * check-in ticket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckInTicketTest {

    /** The travel permission's code: the check-in API hands it as an image of its Aztec symbol (a PNG, Base64). */
    private static final String CODE = "travel-permission-T-1";

    @Test
    public void theTicketRowOpensTheCheckInTicket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Instant until = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
        List<String> paths = new CopyOnWriteArrayList<>();
        byte[] qr = Base64.decode(TickeosTicketActivityTest.aztecPng(CODE), Base64.DEFAULT);
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            if (path.endsWith("/readyness/begin") || path.endsWith("/readyness/renew")) {
                // the travel permission for the requested (empty) tariff selection
                answerJson(exchange, ("{\"data\":{\"deviceStates\":[],\"permissions\":[{\"userId\":\"c-4711\",\"firstName\":\"Anna\","
                        + "\"lastName\":\"Berg\",\"dateOfBirth\":\"1990-01-02\",\"qrCode\":\"" + Base64.encodeToString(qr, Base64.NO_WRAP)
                        + "\",\"securityElement\":\"U0U=\",\"validFrom\":\"" + Instant.now().minusSeconds(60) + "\",\"validUntil\":\"" + until
                        + "\",\"ticketId\":\"T-1\",\"conductorInformation\":\"ci\",\"productDescription\":\"Tagesticket\","
                        + "\"travelClass\":\"SECOND\",\"tariffSelection\":{\"universalId\":\"ts-1\",\"creationTime\":\"" + Instant.now()
                        + "\",\"valueMap\":{}},\"ticketDetail\":null}]}}").getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/clientconfiguration/parameter")) {
                answerJson(exchange, "{\"name\":\"ssb\",\"source\":{}}".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/fielddevices/beacons")) {
                answerJson(exchange, "{\"data\":{\"vehicles\":[],\"stations\":[]}}".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/clientconfiguration/geofence")) {
                answerJson(exchange, "{\"coordinates\":[]}".getBytes(StandardCharsets.UTF_8));
            } else {
                // the stop areas unchanged; the readiness ended; sensor data taken; everything else unknown
                exchange.sendResponseHeaders(path.endsWith("/stopAreas") ? 304
                        : path.endsWith("/readyness/end") || path.contains("/v1/sensor/") ? 200 : 404, -1);
            }
            exchange.close();
        });
        DatagramSocket ntp = startNtp();
        ActivityController<DashboardHostActivity> host = null;
        try {
            host = openDashboard();
            DashboardFragment dashboard = AccountStart.awaitShown(host.get().getSupportFragmentManager(), DashboardFragment.class);
            ServiceFacade service = ((ComponentProvider5.AppComponent) SdkHolder.getSdk()).getServiceFacade();

            // a new user, never activated, offered [Activate]: activated, the readiness begun and its travel permission kept
            assertEquals(StateType.DEACTIVATED, service.getStatus());
            EosUiButton activate = dashboard.getBinding().dashboardButton;
            String label = app.getString(R.string.eos_cibo__dashboard_button_activate);
            await(() -> activate.getVisibility() == View.VISIBLE && label.contentEquals(activate.getText()));
            assertEquals(label, activate.getText().toString());
            activate.performClick();
            await(() -> service.getStatus() == StateType.STOPPED);
            assertEquals(StateType.STOPPED, service.getStatus());
            assertTrue(paths.toString(), paths.contains("/v1/travellingusers/readyness/begin"));

            // checked in at Stuttgart Hbf
            dashboard.getBinding().dashboardStartStopContainer.performClick();
            Intent choose = shadowOf(host.get()).getNextStartedActivity();
            shadowOf(host.get()).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("station",
                    new ParcelableStationBox(new Station("de:08111:6118", "Stuttgart Hbf", new GeoCoordinates(48.784, 9.182)))));
            await(() -> "Stuttgart Hbf".equals(dashboard.getViewModel().getStationInformation().getValue().getName()));
            dashboard.onSlideCompleted();
            long[] lastFix = {0};
            await(() -> {
                // the device's GPS reporting a fix every two seconds
                if (System.currentTimeMillis() - lastFix[0] >= 2_000) {
                    lastFix[0] = System.currentTimeMillis();
                    ChooseStationFragmentTest.setPosition(48.7840, 9.1820);
                }
                return service.getStatus() == StateType.STARTED;
            });
            assertEquals(StateType.STARTED, service.getStatus());

            // the ticket row opens the ticket screen on the check-in ticket
            RecyclerView tickets = dashboard.getBinding().dashboardTicketRecycler;
            await(() -> tickets.getChildCount() == 1
                    && ((EosUiTicket) tickets.getChildAt(0)).getTicketState() == EosUiTicket.TicketState.ACTIVE);
            assertEquals(1, tickets.getChildCount());
            assertEquals("Tagesticket", ((EosUiTicket) tickets.getChildAt(0)).getHeadlineText().toString());
            tickets.getChildAt(0).performClick();
            Intent shown = shadowOf(host.get()).getNextStartedActivity();
            assertNotNull("the ticket row opens nothing", shown);
            // frames only as the clock moves: the ticket's animated logo asks for frames without end
            ShadowChoreographer.setPaused(true);
            ActivityController<TicketActivity> screen = Robolectric.buildActivity(TicketActivity.class, shown).setup();
            TicketViewModel model = (TicketViewModel) screen.get().viewModel.getValue();
            // the screen's ticket as its content takes it (a Compose screen of an earlier test in this sandbox leaves
            // later ones without frames, so the test takes the ticket from the screen's view model itself)
            CompletableFuture<Object> shownTicket = FutureKt.future(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, c) -> FlowKt.first(model.getTicket(), (value, c2) -> value instanceof NativeTicketUi
                            && ((NativeTicketUi) value).entitlementCodeBitmap instanceof EntitlementCodeBitmap.Barcode, c));
            await(shownTicket::isDone);
            NativeTicketUi ui = (NativeTicketUi) shownTicket.getNow(null);
            NativeTicket ticket = ui.ticket;
            assertEquals("T-1", ticket.ticketId);
            assertEquals("Tagesticket", String.valueOf(ticket.details).split("\n")[0]);
            assertEquals(app.getString(R.string.eos_cibo__ticket_checkin_station, "Stuttgart Hbf"), ticket.validityShortInfo);
            assertEquals(until, ticket.validityEnd);
            assertArrayEquals(qr, ((AztecCode.Image) ticket.aztecCode).getData());
            // the image decoded as the screen shows it reads back as the travel permission's code
            assertEquals(CODE, TickeosTicketActivityTest.aztecText(((EntitlementCodeBitmap.Barcode) ui.entitlementCodeBitmap).getBitmap()));
            screen.pause().stop().destroy();

            // checked out again: a check-in left running would keep asking the later tests' positions
            dashboard.getViewModel().onCheckOutTapped();
            await(() -> {
                if (System.currentTimeMillis() - lastFix[0] >= 2_000) {
                    lastFix[0] = System.currentTimeMillis();
                    ChooseStationFragmentTest.setPosition(48.7840, 9.1820);
                }
                return service.getStatus() == StateType.STOPPED;
            });
            assertEquals(StateType.STOPPED, service.getStatus());
        } finally {
            ShadowChoreographer.setPaused(false);
            if (host != null) {
                host.pause().stop().destroy();
            }
            ntp.close();
            stopMobileApi(server);
        }
    }

    /** As DashboardFragmentTest opens it, for a new user: the library signed in with no state stored, deactivated, on a device ready to check in, the DASHBOARD destination. */
    private static ActivityController<DashboardHostActivity> openDashboard() throws Exception {
        PlannerStart.startBehindTheLicenceCheck("{}");
        Application app = RuntimeEnvironment.getApplication();
        // the network time as a new process has it: an earlier test's sync, begun with no NTP server answering, is not awaited
        TicketComponentHolder.instance = null;
        startLibrarySignedIn();
        ComponentProvider5.AppComponent sdk = (ComponentProvider5.AppComponent) SdkHolder.getSdk();
        CheckOutStateContext machine = (CheckOutStateContext) sdk.stateContextHolder.get();
        await(() -> machine.currentState() instanceof DeactivatedState);
        // the library's test be-out: this test checks no be-out (DashboardFragmentTest runs the algorithmic one)
        sdk.sharedPreferencesProvider.get().edit().putBoolean("testBeOutEnabled", true).commit();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACTIVITY_RECOGNITION", "android.permission.BLUETOOTH_SCAN", "android.permission.POST_NOTIFICATIONS");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ChooseStationFragmentTest.setPosition(48.7840, 9.1820);
        return Robolectric.buildActivity(DashboardHostActivity.class, HostActivity.Destination.DASHBOARD.createIntent(app)).setup();
    }

    /**
     * Runs the main looper until done, for at most 20 s, its clock kept at the pace of real time: once the network
     * time holds, the library's clock follows the device's uptime, and the offline limit it checks before a check-in
     * (from the last upload) would pass in a looper run faster than real time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
