/*
 * Checks the station picker from download to display. A local check-in API serves the three stop
 * areas, and the library's stop-area update worker is run by hand so they get stored. The picker
 * is then opened through the CHOOSE_STATION destination. It must list the stations near the
 * simulated position, nearest first, and after a typed name only that station. setPosition is
 * package-visible and is also used by CheckInTicketTest to feed GPS fixes.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllStopAreasWorker;
import eos.ChooseStationFragment;
import eos.uptrade.ui_components.EosUiSearchField;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Choose a check-in station: the dashboard host's station picker lists the stations around the
 * device's position (from the Play services stand-in, which reads Android's location) out of the stop areas the
 * library's daily update downloaded from the check-in API, nearest first, and a typed name lists the stations of that name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseStationFragmentTest {

    /** Stuttgart Hbf about 25 m from the device, Stadtmitte about 1 km away, Rotebühlplatz about 100 m. */
    static final String STOP_AREAS = "[" + stopArea("de:08111:6118", "Stuttgart Hauptbahnhof", 48.7842, 9.1822)
            + "," + stopArea("de:08111:6056", "Stadtmitte", 48.7765, 9.1730)
            + "," + stopArea("de:08111:6052", "Rotebühlplatz", 48.7849, 9.1825) + "]";

    /**
     * The order matters: permissions and position come before the library starts, and the stored
     * stop areas come before the picker opens, so the picker's first list already has both
     * position and data.
     */
    @Test
    public void stationsAroundThePositionAndByName() throws Exception {
        PlannerStart.startBehindTheLicenceCheck("{}");
        // Only the stop-area download gets data; any other request the library makes gets a 404
        // with no body.
        HttpServer server = startMobileApi(exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/serviceinfrastructure/stopAreas")) {
                answerJson(exchange, STOP_AREAS.getBytes(StandardCharsets.UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            setPosition(48.7840, 9.1820);
            startLibrary();
            // the library's daily stop area update, enqueued at its start, run as WorkManager runs it
            awaitMain(() -> !workInfos(app).isEmpty());
            // One entry for the unique name means the start enqueued the update once.
            assertEquals(1, workInfos(app).size());
            // The worker is built directly instead of being run by WorkManager, with empty input
            // and no tags. Its suspend doWork is then wrapped in a CompletableFuture on the
            // default dispatcher, so awaitMain can keep running the main looper while the download
            // happens.
            UpdateAllStopAreasWorker update = new UpdateAllStopAreasWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                    Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, Dispatchers.getDefault(), null, null, null, null));
            CompletableFuture<Object> updated = FutureKt.future(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, c) -> update.doWork(c));
            awaitMain(updated::isDone);
            assertEquals(ListenableWorker.Result.success(), updated.getNow(null));
            Intent open = HostActivity.Destination.CHOOSE_STATION.createIntent(app);
            // Confirms the manifest sends the CHOOSE_STATION intent to DashboardHostActivity, so
            // the picker opened next is the one the app would start.
            assertEquals(DashboardHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            DashboardHostActivity activity = Robolectric.buildActivity(DashboardHostActivity.class, open).setup().get();
            ChooseStationFragment picker = AccountStart.awaitShown(activity.getSupportFragmentManager(), ChooseStationFragment.class);
            RecyclerView list = picker.requireView().findViewById(R.id.stationList);
            // Two rows are expected: Stadtmitte, about 1 km off, is left out of the nearby list.
            // The expected order follows distance, about 25 m before about 100 m.
            awaitMain(() -> stations(list).size() == 2);
            assertEquals(List.of("Stuttgart Hauptbahnhof", "Rotebühlplatz"), stations(list));

            EosUiSearchField search = picker.requireView().findViewById(R.id.searchField);
            // The typed name lists Stadtmitte even though it was too far to appear in the nearby
            // list.
            search.getEditText().setText("Stadtmitte");
            awaitMain(() -> stations(list).equals(List.of("Stadtmitte")));
            assertEquals(List.of("Stadtmitte"), stations(list));
        } finally {
            stopMobileApi(server);
        }
    }

    /** The device's position, as its GPS reports it. */
    static void setPosition(double latitude, double longitude) {
        // The fix is stamped with the current wall-clock and elapsed-realtime times. A fix sent
        // again later, as CheckInTicketTest does every two seconds, therefore carries a new time
        // instead of repeating an old one.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /**
     * Blocks on the work query. Checked exceptions are rethrown unchecked so the method can be
     * called inside the BooleanSupplier lambdas given to awaitMain.
     */
    private static List<WorkInfo> workInfos(Application app) {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork("updateAllStopAreasJob").get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the adapter's last submitted list rather than the bound child views, so rows not laid
     * out still count. Items that are not stations are skipped.
     */
    private static List<String> stations(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList()) {
            if (item instanceof ChooseStationViewModel.ChooseStationItem.Station) {
                names.add(((ChooseStationViewModel.ChooseStationItem.Station) item).getName());
            }
        }
        return names;
    }

    /**
     * The id and name are concatenated unescaped, so they must contain no double quote or
     * backslash for the JSON to stay valid. Coordinates are appended as Java prints a double, for
     * example 48.7842.
     */
    private static String stopArea(String id, String name, double lat, double lon) {
        return "{\"stopAreaId\":{\"importId\":\"vvs\",\"externalId\":\"" + id + "\"},\"name\":\"" + name
                + "\",\"type\":\"STATION\",\"parentId\":\"\",\"center\":{\"lat\":" + lat + ",\"lon\":" + lon + "}}";
    }
}
