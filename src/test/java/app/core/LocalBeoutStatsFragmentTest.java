/*
 * Signs a user in to the library against a local mobile API that answers every request with 404,
 * writes two check-in records and four be-out signal updates straight into the library's stores,
 * then opens the journeys destination on the dashboard host. The journeys list is checked for its
 * two rows, with the later check-in first. A click on that row starts a second intent, which the
 * test opens on its own host, and the statistics fragment is checked for its graph columns. The
 * server is shared across the try block and is stopped in the finally block.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.fragments.localbeoutstats.GraphColumnView;
import de.rendavia.cibo.fragments.localbeoutstats.LocalBeoutStatsFragment;
import de.rendavia.cibo.fragments.localbeoutstats.LocalBeoutStatsJourneysFragment;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiListItem;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Local be-out statistics: the development screens of the check-in host list the journeys
 * the library recorded for the signed-in user, latest first, and show one graph column for each
 * step between the recording's stored be-out signal updates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalBeoutStatsFragmentTest {

    @Test
    public void listsTheRecordedJourneysAndGraphsOnesSignalUpdates() throws Exception {
        PlannerStart.startBehindTheLicenceCheck("{}");
        Application app = RuntimeEnvironment.getApplication();
        // Every path gets status 404, and the -1 length sends the headers with no response body.
        HttpServer server = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        try {
            AppComponents.SessionComponent session = startLibrarySignedIn();
            // Polls the main looper until the login manager's user id LiveData holds a value, so
            // the session is signed in before the id is read and stamped on the records.
            awaitMain(() -> session.loginManagerProvider.get().getUserIdLiveData().getValue() != null);
            ComponentProvider5.AppComponent library = (ComponentProvider5.AppComponent) SdkHolder.getSdk();
            String user = library.checkInRecordRepository.get().authService.getId();
            // two recorded journeys, the later one with three signal updates, as the library stores them
            Thread store = new Thread(() -> {
                // Both check-ins use id 0L and the same user; rec-1, at 07:05 on the later day, is
                // the newer of the two.
                library.checkInDao.get().insert(new CheckInInformation(0L, user, "rec-0", "st-0", "Esslingen", Instant.parse("2026-12-16T16:10:00Z"), false));
                library.checkInDao.get().insert(new CheckInInformation(0L, user, "rec-1", "st-1", "Stuttgart Hbf", Instant.parse("2026-12-17T07:05:00Z"), false));
                MessageDao updates = library.journeyRepository.get().store;
                // rec-0 gets a single START update; rec-1 gets one START and two UPDATE entries in
                // back-to-back one-minute windows, with signals 1000, 1400 and 600.
                updates.insert(update(user, "rec-0", BeOutSignalUpdateType.START, "2026-12-16T16:10:00Z", "2026-12-16T16:11:00Z", 900));
                updates.insert(update(user, "rec-1", BeOutSignalUpdateType.START, "2026-12-17T07:05:00Z", "2026-12-17T07:06:00Z", 1000));
                updates.insert(update(user, "rec-1", BeOutSignalUpdateType.UPDATE, "2026-12-17T07:06:00Z", "2026-12-17T07:07:00Z", 1400));
                updates.insert(update(user, "rec-1", BeOutSignalUpdateType.UPDATE, "2026-12-17T07:07:00Z", "2026-12-17T07:08:00Z", 600));
            });
            store.start();
            store.join();

            Intent open = HostActivity.Destination.LOCAL_BEOUT_STATS_JOURNEYS.createIntent(app);
            // Resolving through the package manager checks that the destination's intent targets
            // DashboardHostActivity before that activity is built from it.
            assertEquals(DashboardHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            DashboardHostActivity host = Robolectric.buildActivity(DashboardHostActivity.class, open).setup().get();
            LocalBeoutStatsJourneysFragment journeys = AccountStart.awaitShown(host.getSupportFragmentManager(), LocalBeoutStatsJourneysFragment.class);
            RecyclerView rows = journeys.requireView().findViewById(R.id.beoutJourneys);
            awaitMain(() -> rows.getChildCount() == 2);
            // The count is asserted after the wait, so a wait that ends with fewer rows still
            // fails here.
            assertEquals(2, rows.getChildCount());
            // Row 0 is the 07:05 check-in of the later day and row 1 the earlier one, which
            // confirms the list shows the latest first.
            EosUiListItem latest = (EosUiListItem) rows.getChildAt(0);
            assertEquals("Stuttgart Hbf", latest.getHeadlineText().toString());
            assertEquals("Esslingen", ((EosUiListItem) rows.getChildAt(1)).getHeadlineText().toString());

            // the journey opens its statistics on the host
            latest.performClick();
            // Robolectric only records a started activity, so the intent is read from the shadow
            // and opened by hand on a second host. A missing extra would read as -1 and fail the
            // ordinal check.
            Intent statistics = shadowOf(host).getNextStartedActivity();
            assertEquals(HostActivity.Destination.LOCAL_BEOUT_STATS.ordinal(), statistics.getIntExtra("fragmentId", -1));
            DashboardHostActivity statisticsHost = Robolectric.buildActivity(DashboardHostActivity.class, statistics).setup().get();
            LocalBeoutStatsFragment graph = AccountStart.awaitShown(statisticsHost.getSupportFragmentManager(), LocalBeoutStatsFragment.class);
            LinearLayout columns = graph.requireView().findViewById(R.id.beoutStatsColumns);
            awaitMain(() -> columns.getChildCount() == 2);
            // three updates of the recording: two steps
            assertEquals(2, columns.getChildCount());
            GraphColumnView column = (GraphColumnView) columns.getChildAt(0);
            // The first column is laid out and drawn into a bitmap of the same 24 by 200 size; no
            // assertion follows, so this part passes as long as drawing does not throw.
            column.layout(0, 0, 24, 200);
            column.draw(new Canvas(Bitmap.createBitmap(24, 200, Bitmap.Config.ARGB_8888)));
        } finally {
            // Runs even when an assertion fails, so the next test can start its own mobile API.
            stopMobileApi(server);
        }
    }

    /**
     * Every update gets the same five probabilities in insertion order; only the recording, type,
     * time window and signal differ between calls.
     */
    private static BeOutSignalUpdate update(String user, String recording, BeOutSignalUpdateType type, String start, String end, int signal) {
        Map<String, Double> probabilities = new LinkedHashMap<>();
        probabilities.put("inVehicle", 0.9);
        probabilities.put("outOfVehicle", 0.1);
        probabilities.put("beacon", 0.7);
        probabilities.put("cruising", 0.5);
        probabilities.put("locationGap", 0.2);
        return new BeOutSignalUpdate(0L, user, recording, type, Instant.parse(start), Instant.parse(end), signal, 0, null, probabilities, false);
    }
}
