package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiListItem;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * See the journey history (job 52): the journey overview of the check-in host loads the signed-in
 * account's current and billed optimisation results from the cibo API and lists their journeys,
 * latest first under a date divider each day; a tap on a journey opens its detail, and so does the
 * journey detail destination opened for a journey's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JourneyListFragmentTest {

    @Test
    public void listsTheAccountsJourneysLatestFirstByDayAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> answers = new ConcurrentHashMap<>();
        answers.put("/account/token/request", "{\"uuid\":\"c-4711\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}");
        answers.put("/cibo/optimize/current-v2", "{\"date\":\"2026-12-17\",\"journeys\":[{\"uuid\":\"j-2\",\"calculationType\":\"XIXO\",\"trips\":["
                + "{\"segments\":[{\"startName\":\"Stuttgart Hbf\",\"startTime\":\"2026-12-17T08:05:00+01:00\"}]},"
                + "{\"segments\":[{\"endName\":\"Vaihingen\",\"endTime\":\"2026-12-17T08:31:00+01:00\"}]}]}]}");
        answers.put("/cibo/optimize/billed-v2", "[{\"date\":\"2026-12-15\",\"journeys\":[{\"uuid\":\"j-1\",\"trips\":["
                + "{\"segments\":[{\"startName\":\"Esslingen\",\"startTime\":\"2026-12-15T17:10:00+01:00\","
                + "\"endName\":\"Zuffenhausen\",\"endTime\":\"2026-12-15T17:40:00+01:00\"}]}]}]}]");
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            String answer = answers.entrySet().stream().filter(e -> path.endsWith(e.getKey()))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
            if (answer != null && (!path.endsWith("billed-v2") || "count=10".equals(exchange.getRequestURI().getQuery()))) {
                byte[] body = answer.getBytes(UTF_8);
                answerJson(exchange, body);
            } else {
                exchange.sendResponseHeaders(503, -1);
            }
            exchange.close();
        });
        try {
            CiboInitializer library = startLibrary();
            // the account is signed in
            LoginManagerImpl account = ((AppComponents.SessionComponent) library.getState().getAppComponent())
                    .loginManagerProvider.get();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> account.login("anna@example.org", "geheim", done));
            long end = System.currentTimeMillis() + 20_000;
            while (account.getUserIdLiveData().getValue() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }

            Intent open = HostActivity.Destination.JOURNEY_OVERVIEW.createIntent(app);
            // The destination's checkin:// intent reaches the dashboard host through the manifest.
            assertEquals(DashboardHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            DashboardHostActivity activity = Robolectric.buildActivity(DashboardHostActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            JourneyListFragment overview = (JourneyListFragment) activity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            JourneyListFragment2 list = (JourneyListFragment2) overview.getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView journeys = list.requireView().findViewById(R.id.journeysRecycler);
            SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.journeySwipeRefreshLayout);

            List<JourneyListItem> expected = Arrays.asList(
                    new JourneyListItem.DateDivider(Instant.parse("2026-12-17T07:05:00Z")),
                    new JourneyListItem.Journey("j-2", "Stuttgart Hbf", "Vaihingen",
                            Instant.parse("2026-12-17T07:05:00Z"), Instant.parse("2026-12-17T07:31:00Z")),
                    new JourneyListItem.DateDivider(Instant.parse("2026-12-15T16:10:00Z")),
                    new JourneyListItem.Journey("j-1", "Esslingen", "Zuffenhausen",
                            Instant.parse("2026-12-15T16:10:00Z"), Instant.parse("2026-12-15T16:40:00Z")));
            end = System.currentTimeMillis() + 20_000;
            while (!(expected.equals(((JourneyListAdapter) journeys.getAdapter()).getCurrentList()) && !refresh.isRefreshing())
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(expected, ((JourneyListAdapter) journeys.getAdapter()).getCurrentList());
            assertFalse("still refreshing after the journeys came", refresh.isRefreshing());
            // and the rows are on the screen
            assertEquals(4, journeys.getChildCount());
            EosUiListItem latest = (EosUiListItem) journeys.getChildAt(1);
            assertEquals("Stuttgart Hbf", latest.getHeadlineText().toString());
            assertEquals("Vaihingen", latest.getSubtitleText().toString());

            // opening the journey shows its detail
            latest.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            JourneyDetailFragment detail = (JourneyDetailFragment) overview.getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView stops = detail.requireView().findViewById(R.id.journeyDetailRecycler);
            end = System.currentTimeMillis() + 20_000;
            while (!(stops.getChildAt(0) instanceof EosUiListItem) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            EosUiListItem summary = (EosUiListItem) stops.getChildAt(0);
            assertNotNull("the journey detail shows nothing", summary);
            assertEquals("Stuttgart Hbf", summary.getHeadlineText().toString());
            assertEquals("Vaihingen", summary.getSubtitleText().toString());

            // the journey detail destination opened for a journey's id shows that journey
            DashboardHostActivity detailHost = Robolectric.buildActivity(DashboardHostActivity.class,
                    HostActivity.Destination.JOURNEY_DETAIL.createIntent(app, new Pair<>(HostActivity.ExtraKey.JOURNEY_ID, "j-2"))).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            JourneyDetailFragment opened = (JourneyDetailFragment) detailHost.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            RecyclerView openedStops = opened.requireView().findViewById(R.id.journeyDetailRecycler);
            end = System.currentTimeMillis() + 20_000;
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
}
