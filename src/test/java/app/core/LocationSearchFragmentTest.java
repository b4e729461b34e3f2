package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startOverManifest;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.inputview.PointHistoryListView;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The location search: a station picked from the stored stations' suggestions is asked for, kept among the places,
 * listed again in the searches, marked a favourite and chosen from the timetable tab's places.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationSearchFragmentTest {

    private static final String ANSWER = "{\"stationMonitor\":{\"point\":{\"type\":0,\"pointId\":\"5006118\",\"name\":\"Hauptbahnhof\","
            + "\"region\":\"Stuttgart\"},\"stationEvents\":[{\"vehicleEvent\":{\"scheduledDatetime\":\"2100-01-01T00:10:00\"},"
            + "\"route\":{\"line\":{\"name\":\"S2\"}}}]}}";

    @Test
    public void aPickedStationIsKeptAndListedAgainInTheSearches() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startPlannerServer("/fiffi/monitor.json", (exchange, body) -> {
            requests.add(body);
            return ANSWER;
        });
        ActivityController<MainTabActivity> controller = null;
        try {
            freshProcess();
            // the stations database of the resource manifest (the tables SearchSuggestionAdapter and PointDatabase read)
            File stations = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stations.db");
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(stations, null);
            db.execSQL("CREATE TABLE point (id INTEGER, type INTEGER, point_id TEXT, name TEXT, region TEXT, latitude REAL,"
                    + " longitude REAL, bike_and_ride INTEGER, park_and_ride INTEGER, handicapped_accessible INTEGER,"
                    + " elivator_information_available INTEGER, priority INTEGER, searchstring TEXT)");
            db.execSQL("CREATE TABLE token (id INTEGER, token TEXT)");
            db.execSQL("CREATE TABLE point_token (token_id INTEGER, point_id INTEGER)");
            db.execSQL("INSERT INTO point VALUES (1, 0, '5006118', 'Hauptbahnhof', 'Stuttgart', 48.78, 9.18, 0, 0, 1, 1, 5, 'hauptbahnhof stuttgart')");
            db.execSQL("INSERT INTO token VALUES (1, 'hau')");
            db.execSQL("INSERT INTO point_token VALUES (1, 1)");
            db.close();
            // the stored resource manifest holds the config and the stations
            String config = plannerConfig(server, "\"FiffiPaths\":{\"StationMonitor\":\"/fiffi/monitor.json\"}",
                    "\"StationMonitorRefreshTime\":600000");
            startOverManifest("{\"resources\":{" + resource("config", config) + ","
                    + resource(MapRepository.DATABASE_RESOURCE, Files.readAllBytes(stations.toPath())) + "}}");

            // a user's screen is in touch mode (the search rows take focus changes outside it as new input)
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(null, "monitor", true));
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);
            SearchFragment monitor = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("monitor")
                    .getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            await(monitor::isResumed);

            // "Haupt" typed into the station row, the suggestion picked
            SearchRow station = monitor.controller;
            station.searchField.requestFocus();
            station.searchField.setText("Haupt");
            await(() -> station.searchField.getAdapter().getCount() > 0);
            // Robolectric's window counts as not visible, so the drop-down the filter opens is opened here; its row tapped
            station.searchField.showDropDown();
            await(() -> true);
            ListView suggestions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            suggestions.performItemClick(suggestions.getChildAt(0), 0, suggestions.getItemIdAtPosition(0));
            await(() -> monitor.viewState == 2);
            assertEquals("5006118", JsonParser.parseString(requests.get(0)).getAsJsonObject().getAsJsonObject("stationMonitor")
                    .getAsJsonObject("point").get("pointId").getAsString());

            // back in the search the station is listed among the kept places; its star makes it a favourite
            activity.onBackPressed();
            await(() -> true);
            View kept = firstRow(monitor.recyclerView);
            assertEquals("Hauptbahnhof", ((TextView) kept.findViewById(R.id.tv_name)).getText().toString());
            kept.findViewById(R.id.img_favorite).performClick();

            // the timetable tab lists it among its places as a favourite; picked there, it fills the start row
            controller.newIntent(MainTabActivity.createStartIntent(null, "timetable", true));
            await(() -> activity.getSupportFragmentManager().findFragmentByTag("timetable") != null);
            TimetableSearchFragment search = (TimetableSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("timetable")
                    .getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            PointHistoryListView places = search.rootView.findViewById(R.id.history_points);
            await(() -> !places.getList().isEmpty());
            View place = firstRow(places.findViewById(R.id.inputview_list));
            assertEquals("Hauptbahnhof", ((TextView) place.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(R.drawable.ic_favorite_active,
                    shadowOf(((ImageView) place.findViewById(R.id.img_favorite)).getDrawable()).getCreatedFromResId());
            place.performClick();
            assertEquals("5006118", search.pendingItems.get(0).currentPoint.getPointId());
            assertEquals("Hauptbahnhof, Stuttgart", search.pendingItems.get(0).searchField.getText().toString());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            server.stop(0);
            freshProcess();
        }
    }

    @Test
    public void aPlaceOfTypeFiveCanBeHandedOnInAnIntent() {
        // a place as the planner sends it with type 5, put into an intent for another screen
        Intent intent = new Intent().putExtra("place", new ParcelableItem("p1", "Marktplatz", "Stuttgart", null, null));
        assertFalse(intent.hasFileDescriptors());
    }

    /** No station looked up or kept yet (the tests share one process). */
    private static void freshProcess() {
        PointDatabase.INSTANCE.cache.evictAll();
        PointDatabase.INSTANCE.database = null;
        FavoritePointDao.instance = null;
    }

    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }
}
