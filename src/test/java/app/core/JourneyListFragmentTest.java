/*
 * Two Robolectric tests of the journey history. The first serves fixed current and billed
 * optimisation answers from a loopback mobile API and signs in. It opens the overview destination
 * and polls the main looper until the adapter holds the expected dividers and journeys, then opens
 * one journey by a tap and again through the detail destination. The second checks in and out on
 * the dashboard against CheckInApi, which turns the uploaded CICO_ACTION pairs into a current
 * optimisation. It runs the upload work and checks that the history lists that journey.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startLibraryActivated;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.DashboardFragment;
import eos.uptrade.ui_components.EosUiListItem;
import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * See the journey history: the journey overview of the check-in host loads the signed-in
 * account's current and billed optimisation results from the cibo API and lists their journeys,
 * latest first under a date divider each day; a tap on a journey opens its detail, and so does the
 * journey detail destination opened for a journey's id. A journey checked in and out on the dashboard is uploaded at
 * check-out and listed there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JourneyListFragmentTest {

    @Test
    public void listsTheAccountsJourneysLatestFirstByDayAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Answer bodies keyed by path suffix; the handler uses the first key the request path ends
        // with, and the server thread reads the map, hence a concurrent one.
        Map<String, String> answers = new ConcurrentHashMap<>();
        answers.put("/account/token/request", "{\"uuid\":\"c-4711\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}");
        // The current result is a single object with one journey split over two trips of one
        // segment each. The expected list shows its start taken from the first trip and its end
        // from the last.
        answers.put("/cibo/optimize/current-v2", "{\"date\":\"2026-12-17\",\"journeys\":[{\"uuid\":\"j-2\",\"calculationType\":\"XIXO\",\"trips\":["
                + "{\"segments\":[{\"startName\":\"Stuttgart Hbf\",\"startTime\":\"2026-12-17T08:05:00+01:00\"}]},"
                + "{\"segments\":[{\"endName\":\"Vaihingen\",\"endTime\":\"2026-12-17T08:31:00+01:00\"}]}]}]}");
        // Billed results come as an array of days, unlike the single current object; this
        // journey's only segment carries both ends.
        answers.put("/cibo/optimize/billed-v2", "[{\"date\":\"2026-12-15\",\"journeys\":[{\"uuid\":\"j-1\",\"trips\":["
                + "{\"segments\":[{\"startName\":\"Esslingen\",\"startTime\":\"2026-12-15T17:10:00+01:00\","
                + "\"endName\":\"Zuffenhausen\",\"endTime\":\"2026-12-15T17:40:00+01:00\"}]}]}]}]");
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            String answer = answers.entrySet().stream().filter(e -> path.endsWith(e.getKey()))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
            // Billed results are answered only for the query count=10; any other page size falls
            // through to 503, and the expected list would then never appear.
            if (answer != null && (!path.endsWith("billed-v2") || "count=10".equals(exchange.getRequestURI().getQuery()))) {
                byte[] body = answer.getBytes(UTF_8);
                answerJson(exchange, body);
            } else {
                // 503 with no body for unknown paths and for billed requests with another query.
                exchange.sendResponseHeaders(503, -1);
            }
            exchange.close();
        });
        try {
            CiboInitializer library = startLibrary();
            // the account is signed in
            LoginManagerImpl account = ((AppComponents.SessionComponent) library.getState().getAppComponent())
                    .loginManagerProvider.get();
            // runBlocking bridges to the suspending login: the lambda passes its continuation on
            // as login's last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> account.login("anna@example.org", "geheim", done));
            // Polls in 50 ms steps for at most 20 seconds, idling the main looper so posted work
            // can run until a user id is published. At the deadline the loop just stops, and the
            // later assertions report the failure.
            long end = System.currentTimeMillis() + 20_000;
            while (account.getUserIdLiveData().getValue() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }

            // The destination yields an implicit intent, so which activity it reaches depends on
            // the manifest's filters, checked next.
            Intent open = HostActivity.Destination.JOURNEY_OVERVIEW.createIntent(app);
            // The destination's checkin:// intent reaches the dashboard host through the manifest.
            assertEquals(DashboardHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            // setup takes the activity through create, start and resume; the idle then runs the
            // work posted meanwhile.
            DashboardHostActivity activity = Robolectric.buildActivity(DashboardHostActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The overview is the hosted fragment, and the list is the primary navigation fragment
            // of its child manager, which is the current screen of its graph.
            JourneyListFragment overview = (JourneyListFragment) activity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            JourneyListFragment2 list = (JourneyListFragment2) overview.getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView journeys = list.requireView().findViewById(R.id.journeysRecycler);
            SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.journeySwipeRefreshLayout);

            // The expected times are in UTC: 08:05+01:00 becomes 07:05Z. The later day comes
            // first, and each journey follows a divider for its day.
            List<JourneyListItem> expected = Arrays.asList(
                    new JourneyListItem.DateDivider(Instant.parse("2026-12-17T07:05:00Z")),
                    new JourneyListItem.Journey("j-2", "Stuttgart Hbf", "Vaihingen",
                            Instant.parse("2026-12-17T07:05:00Z"), Instant.parse("2026-12-17T07:31:00Z")),
                    new JourneyListItem.DateDivider(Instant.parse("2026-12-15T16:10:00Z")),
                    new JourneyListItem.Journey("j-1", "Esslingen", "Zuffenhausen",
                            Instant.parse("2026-12-15T16:10:00Z"), Instant.parse("2026-12-15T16:40:00Z")));
            // Waits for the expected list and for refreshing to end, since the list may arrive
            // while the spinner is still running.
            end = System.currentTimeMillis() + 20_000;
            while (!(expected.equals(((JourneyListAdapter) journeys.getAdapter()).getCurrentList()) && !refresh.isRefreshing())
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(expected, ((JourneyListAdapter) journeys.getAdapter()).getCurrentList());
            assertFalse("still refreshing after the journeys came", refresh.isRefreshing());
            // and the rows are on the screen
            assertEquals(4, journeys.getChildCount());
            // Index 1 is the latest journey, right after its divider.
            EosUiListItem latest = (EosUiListItem) journeys.getChildAt(1);
            assertEquals("Stuttgart Hbf", latest.getHeadlineText().toString());
            assertEquals("Vaihingen", latest.getSubtitleText().toString());

            // opening the journey shows its detail
            latest.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The tap navigates within the same graph, so the detail takes the list's place as
            // primary navigation fragment.
            JourneyDetailFragment detail = (JourneyDetailFragment) overview.getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView stops = detail.requireView().findViewById(R.id.journeyDetailRecycler);
            end = System.currentTimeMillis() + 20_000;
            // Row 0 is an EosUiListItem once the detail has bound its journey. Until then it may
            // be missing or of another type, so the loop polls until the deadline.
            while (!(stops.getChildAt(0) instanceof EosUiListItem) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            EosUiListItem summary = (EosUiListItem) stops.getChildAt(0);
            // If the deadline passed with no rows, getChildAt gave null, which this assertion
            // reports.
            assertNotNull("the journey detail shows nothing", summary);
            assertEquals("Stuttgart Hbf", summary.getHeadlineText().toString());
            assertEquals("Vaihingen", summary.getSubtitleText().toString());

            // the journey detail destination opened for a journey's id shows that journey
            DashboardHostActivity detailHost = Robolectric.buildActivity(DashboardHostActivity.class,
                    HostActivity.Destination.JOURNEY_DETAIL.createIntent(app, new Pair<>(HostActivity.ExtraKey.JOURNEY_ID, "j-2"))).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Opened on its own, the detail is itself the hosted fragment rather than a screen
            // inside the overview's graph.
            JourneyDetailFragment opened = (JourneyDetailFragment) detailHost.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            RecyclerView openedStops = opened.requireView().findViewById(R.id.journeyDetailRecycler);
            end = System.currentTimeMillis() + 20_000;
            // Same bounded polling as for the first detail.
            while (!(openedStops.getChildAt(0) instanceof EosUiListItem) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            EosUiListItem openedSummary = (EosUiListItem) openedStops.getChildAt(0);
            assertNotNull("the journey detail destination shows nothing", openedSummary);
            assertEquals("Stuttgart Hbf", openedSummary.getHeadlineText().toString());
            assertEquals("Vaihingen", openedSummary.getSubtitleText().toString());
        } finally {
            stopMobileApi(server);
        }
    }

    @Test
    public void aJourneyCheckedInAndOutOnTheDashboardIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh CheckInApi, so the recorded actions belong to this test only.
        HttpServer server = startMobileApi(new CheckInApi());
        ActivityController<DashboardHostActivity> dashboardHost = null;
        ActivityController<DashboardHostActivity> history = null;
        try {
            // the library signed in and in standby on a device ready to check in, the DASHBOARD opened (as DashboardFragmentTest)
            PlannerStart.startBehindTheLicenceCheck("{}");
            startLibraryActivated();
            ComponentProvider5.AppComponent sdk = (ComponentProvider5.AppComponent) SdkHolder.getSdk();
            ServiceFacade service = sdk.getServiceFacade();
            // STOPPED is the standby state from which a check-in can start.
            awaitMain(() -> service.getStatus() == StateType.STOPPED);
            shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACTIVITY_RECOGNITION", "android.permission.BLUETOOTH_SCAN", "android.permission.POST_NOTIFICATIONS");
            // With the grants above, Bluetooth on and battery optimisation ignored, the device
            // meets the check-in's conditions.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
            // The first position is the first station's, where the check-in takes place.
            ChooseStationFragmentTest.setPosition(48.7840, 9.1820);
            dashboardHost = Robolectric.buildActivity(DashboardHostActivity.class, HostActivity.Destination.DASHBOARD.createIntent(app)).setup();
            DashboardFragment dashboard = AccountStart.awaitShown(dashboardHost.get().getSupportFragmentManager(), DashboardFragment.class);
            // The start/stop tap starts the station choice; its result is delivered next as if
            // that station had been picked.
            dashboard.getBinding().dashboardStartStopContainer.performClick();
            shadowOf(dashboardHost.get()).receiveResult(shadowOf(dashboardHost.get()).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("station",
                    new ParcelableStationBox(new Station("de:08111:6118", "Stuttgart Hbf", new GeoCoordinates(48.784, 9.182)))));
            // Waits until the picked station has reached the view model.
            awaitMain(() -> "Stuttgart Hbf".equals(dashboard.getViewModel().getStationInformation().getValue().getName()));
            // commit writes at once, so the flag is set before the check-in starts.
            sdk.sharedPreferencesProvider.get().edit().putBoolean("testBeOutEnabled", true).commit();

            // checked in at Stuttgart Hbf, checked out at Stadtmitte, the check-out's upload run as the job scheduler runs it
            List<StateType> states = new CopyOnWriteArrayList<>();
            // Records each target state; a copy-on-write list, since the main-looper polls read it
            // while the listener adds to it.
            service.setListener((from, to) -> states.add(to));
            dashboard.onSlideCompleted();
            // reported always yields true; it sits in the condition so that the polling feeds a
            // fresh fix at most every two seconds while waiting for STARTED.
            awaitMain(() -> reported(48.7840, 9.1820) && states.contains(StateType.STARTED));
            // Moves to the second station before checking out, so the check-out position is
            // nearest to it.
            ChooseStationFragmentTest.setPosition(48.7765, 9.1730);
            dashboard.getViewModel().onCheckOutTapped();
            // The two waits run in order: STOPPING is seen first, then STOPPED.
            awaitMain(() -> reported(48.7765, 9.1730) && states.contains(StateType.STOPPING));
            awaitMain(() -> reported(48.7765, 9.1730) && states.contains(StateType.STOPPED));
            // The exact sequence, each state once, so no extra transition happened.
            assertEquals(List.of(StateType.STARTING, StateType.STARTED, StateType.STOPPING, StateType.STOPPED), states);
            // Starts the named upload work directly rather than waiting for the scheduler.
            ScheduledWork.start(app, "xiXoUploadJob");
            // isFinished is true for success, failure and cancellation alike, so the next line
            // checks which one it was.
            awaitMain(() -> uploadState(app).isFinished());
            // the uploaded actions deleted, the upload succeeded
            assertEquals(WorkInfo.State.SUCCEEDED, uploadState(app));

            // the journey history, opened from the dashboard's "all journeys", lists the journey the check-out uploaded
            dashboard.getBinding().dashboardTvAllJourneys.performClick();
            // Robolectric only records the started activity, so the test builds the history host
            // from the recorded intent.
            Intent open = shadowOf(dashboardHost.get()).getNextStartedActivity();
            assertEquals(DashboardHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            history = Robolectric.buildActivity(DashboardHostActivity.class, open).setup();
            JourneyListFragment overview = (JourneyListFragment) history.get().getSupportFragmentManager().findFragmentByTag("ciboHosted");
            JourneyListFragment2 list = AccountStart.awaitShown(overview.getChildFragmentManager(), JourneyListFragment2.class);
            RecyclerView journeys = list.requireView().findViewById(R.id.journeysRecycler);
            // Two children: one divider and the one journey.
            awaitMain(() -> journeys.getChildCount() == 2 && journeys.getChildAt(1) instanceof EosUiListItem);
            List<JourneyListItem> items = ((JourneyListAdapter) journeys.getAdapter()).getCurrentList();
            assertEquals(items.toString(), 2, items.size());
            JourneyListItem.Journey journey = (JourneyListItem.Journey) items.get(1);
            assertEquals("Stuttgart Hbf", journey.headline);
            assertEquals("Stadtmitte", journey.subtitle);
            // The message shows both times if the departure is not before the arrival.
            assertTrue(journey.departureTime + " " + journey.arrivalTime, journey.departureTime.isBefore(journey.arrivalTime));
            assertEquals("Stuttgart Hbf", ((EosUiListItem) journeys.getChildAt(1)).getHeadlineText().toString());
        } finally {
            // Either host may still be null if an earlier step failed, so each is checked before
            // it is torn down.
            for (ActivityController<DashboardHostActivity> host : Arrays.asList(dashboardHost, history)) {
                if (host != null) {
                    host.pause().stop().destroy();
                }
            }
            stopMobileApi(server);
        }
    }

    /** The state of the check-in library's upload work. */
    static WorkInfo.State uploadState(Application app) {
        try {
            // get blocks on the WorkManager future, and get(0) takes the first info of the unique
            // work. Any failure, an empty list included, is rethrown unchecked so the method can
            // be used in conditions.
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork("xiXoUploadJob").get().get(0).getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Wall time of the last fix set by reported; it starts at 0, so the first call always sets a
     * fix.
     */
    private static long lastFix;

    /** The device's GPS reporting the position every two seconds, as a fix comes (as DashboardFragmentTest); true. */
    private static boolean reported(double latitude, double longitude) {
        // At most one fix per two seconds of wall time; calls in between change nothing.
        if (System.currentTimeMillis() - lastFix >= 2_000) {
            lastFix = System.currentTimeMillis();
            ChooseStationFragmentTest.setPosition(latitude, longitude);
        }
        // The result is always true, so the call can sit in an awaited condition without changing
        // its outcome.
        return true;
    }

    /**
     * The check-in API on loopback: it keeps the check-in and check-out actions uploaded as CICO_ACTION pairs, and its
     * current optimisation holds a journey for each recording checked in and out, from the check-in's station (or the one
     * nearest its position) to the station nearest the check-out's position.
     */
    static final class CheckInApi implements HttpHandler {
        /**
         * Parallel arrays: index i gives a station's name, id and position, and index 0 is the
         * start of the nearest-station search.
         */
        private static final String[] NAMES = {"Stuttgart Hbf", "Stadtmitte"};
        private static final String[] IDS = {"de:08111:6118", "de:08111:6056"};
        private static final double[][] POSITIONS = {{48.784, 9.182}, {48.7765, 9.1730}};
        /**
         * The latest action per recordingId; a later action of the same kind replaces the earlier
         * one. Concurrent maps, since the server thread writes them.
         */
        private final Map<String, JSONObject> checkIns = new ConcurrentHashMap<>();
        private final Map<String, JSONObject> checkOuts = new ConcurrentHashMap<>();

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            try {
                // Of the uploaded key-value pairs, only CICO_ACTION pairs are kept. Their value is
                // itself a JSON string, parsed and stamped with the pair's timestamp as time.
                if (path.endsWith("/v1/sensor/key-value")) {
                    JSONArray pairs = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).getJSONArray("pairs");
                    for (int i = 0; i < pairs.length(); i++) {
                        if ("CICO_ACTION".equals(pairs.getJSONObject(i).getString("key"))) {
                            JSONObject action = new JSONObject(pairs.getJSONObject(i).getString("value"))
                                    .put("time", pairs.getJSONObject(i).getString("timestamp"));
                            ("CHECK_IN".equals(action.getString("action")) ? checkIns : checkOuts).put(action.getString("recordingId"), action);
                        }
                    }
                    exchange.sendResponseHeaders(200, -1);
                } else if (path.endsWith("/optimize/current-v2")) {
                    // One journey per recording that has both a check-in and a check-out; a
                    // check-in without a check-out is left out.
                    JSONArray journeys = new JSONArray();
                    String date = null;
                    for (Map.Entry<String, JSONObject> in : checkIns.entrySet()) {
                        JSONObject out = checkOuts.get(in.getKey());
                        if (out != null) {
                            // date is the Berlin local date of the last matched check-in in map
                            // order. It stays null when nothing matched, and org.json's put then
                            // leaves the key out.
                            date = OffsetDateTime.parse(in.getValue().getString("time")).atZoneSameInstant(ZoneId.of("Europe/Berlin")).toLocalDate().toString();
                            // Each journey has one trip of one segment, with both ends named
                            // through station().
                            journeys.put(new JSONObject().put("uuid", in.getKey()).put("trips", new JSONArray().put(new JSONObject().put("segments",
                                    new JSONArray().put(new JSONObject().put("startName", station(in.getValue())).put("startTime", in.getValue().getString("time"))
                                            .put("endName", station(out)).put("endTime", out.getString("time")))))));
                        }
                    }
                    answerJson(exchange, new JSONObject().put("date", date).put("journeys", journeys).toString().getBytes(UTF_8));
                } else if (path.endsWith("/optimize/billed-v2")) {
                    // An empty billed array, so only the current result has journeys.
                    answerJson(exchange, "[]".getBytes(UTF_8));
                } else if (path.endsWith("/clientconfiguration/parameter")) {
                    answerJson(exchange, "{\"name\":\"ssb\",\"source\":{}}".getBytes(UTF_8));
                } else {
                    // Other sensor endpoints are accepted with 200 and no body; every other path
                    // gets 404.
                    exchange.sendResponseHeaders(path.contains("/v1/sensor/") ? 200 : 404, -1);
                }
            } catch (JSONException e) {
                // A body that fails to parse as JSON, or lacks a needed key, gets 400; only
                // JSONException is caught here.
                exchange.sendResponseHeaders(400, -1);
            }
            exchange.close();
        }

        /** The name of the action's station, or of the station nearest its position. */
        private static String station(JSONObject action) {
            // A known stationId selects its index directly; otherwise the nearest position
            // decides.
            int nearest = Arrays.asList(IDS).indexOf(action.optString("stationId"));
            if (nearest < 0) {
                nearest = 0;
                // Searches from index 1 and keeps the earlier index on a tie, since the comparison
                // is strict. For example, 48.7765, 9.1730 is 0 from Stadtmitte and about 0.0117
                // from the first station, so Stadtmitte wins.
                for (int i = 1; i < NAMES.length; i++) {
                    nearest = distance(action, i) < distance(action, nearest) ? i : nearest;
                }
            }
            return NAMES[nearest];
        }

        private static double distance(JSONObject action, int station) {
            // Plain Euclidean distance in degrees, enough to compare two nearby stations.
            // optDouble gives NaN for a missing coordinate, and a NaN distance never compares
            // less, so index 0 is kept.
            return Math.hypot(action.optDouble("latitude") - POSITIONS[station][0], action.optDouble("longitude") - POSITIONS[station][1]);
        }
    }
}
