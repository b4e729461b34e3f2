package app.core;

import static app.core.PlannerStart.answeredMonitor;
import static app.core.PlannerStart.closeMonitor;
import static app.core.PlannerStart.monitorConfig;
import static app.core.PlannerStart.monitorTabForHauptbahnhof;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static app.core.PlannerStart.startMonitorServer;
import static app.core.PlannerStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The departures monitor: a station handed to the monitor tab is asked for at the planner's server, its departures fill the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchFragmentTest {

    // stop times as the planner writes them (IsoDateTimeAdapter: an object with "datetime" or a bare string);
    // the first departure is a FullDeparture (an expected time and the area it leaves from) towards a station
    private static final String ANSWER = "{\"stationMonitor\":{\"stationEvents\":["
            + "{\"vehicleEvent\":{\"scheduledDatetime\":{\"datetime\":\"2100-01-01T00:00:00\"},"
            + "\"expectedDatetime\":{\"datetime\":\"2100-01-01T00:05:00\"},\"area\":{\"description\":\"Gleis 2\"}},"
            + "\"route\":{\"line\":{\"name\":\"U14\",\"terminus\":{\"type\":0,\"pointId\":\"5000082\",\"name\":\"Heslach\"}}}},"
            + "{\"vehicleEvent\":{\"scheduledDatetime\":\"2100-01-01T00:10:00\"},\"route\":{\"line\":{\"name\":\"S2\"}},"
            + "\"cancelled\":true}]}}";

    @Test
    public void asksForTheStationsDeparturesAndShowsThemAndAsksAgain() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        CountDownLatch screenUp = new CountDownLatch(1);
        HttpServer server = startMonitorServer(ANSWER, screenUp, requests);
        ActivityController<MainTabActivity> controller = null;
        try {
            // the downloaded config names the planner's server, the monitor's path and its refresh time (ms)
            startBehindTheLicenceCheck(monitorConfig(server, 3000));
            controller = monitorTabForHauptbahnhof();
            MainTabActivity activity = controller.setup().get();
            SearchFragment monitor = answeredMonitor(activity, screenUp);

            String[] request = requests.get(0).split(" ", 3);
            assertEquals("POST /fiffi/monitor.json", request[0] + " " + request[1]);
            JsonObject station = JsonParser.parseString(request[2]).getAsJsonObject()
                    .getAsJsonObject("stationMonitor").getAsJsonObject("point");
            assertEquals("5006118", station.get("pointId").getAsString());
            assertEquals("Hauptbahnhof", station.get("name").getAsString());

            // the answered departures are the monitor's list, shown in its rows
            assertEquals(2, monitor.departureList.size());
            assertEquals("U14", ((TripState) monitor.departureList.get(0)).getRoute().getLine().getName());
            assertEquals("S2", ((TripState) monitor.departureList.get(1)).getRoute().getLine().getName());
            assertSame(monitor.departureAdapter, monitor.recyclerView.getAdapter());
            monitor.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            monitor.recyclerView.layout(0, 0, 480, 800);
            assertEquals(2, monitor.recyclerView.getChildCount());
            // the first row shows the expected time and the departure's area, the second its planned time
            SimpleDateFormat planner = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            DepartureInfo first = ((TripState) monitor.departureList.get(0)).getVehicleEvent();
            assertTrue(first instanceof FullDeparture);
            assertEquals(5 * 60_000L, first.getDelayMillis());
            assertEquals(DateFormat.getTimeFormat(activity).format(planner.parse("2100-01-01T00:05:00")), rowText(monitor, 0, R.id.tv_time));
            assertEquals("Heslach\nGleis 2", rowText(monitor, 0, R.id.tv_terminus));
            assertEquals(planner.parse("2100-01-01T00:10:00"),
                    ((TripState) monitor.departureList.get(1)).getVehicleEvent().getScheduledDatetime().getDate());
            assertTrue(rowText(monitor, 1, R.id.tv_time).endsWith("\n" + activity.getString(R.string.departure_cancelled)));

            // and the monitor asks again after the configured refresh time
            await(() -> requests.size() >= 2);
            assertTrue(requests.size() >= 2);
        } finally {
            closeMonitor(controller, server);
        }
    }

    /** The monitor tab opened without a station (none stored, no favorites) comes up in its search view with the empty-state message. */
    @Test
    public void opensWithoutAStationInTheSearchViewWithItsEmptyMessage() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startMonitorServer(ANSWER, new CountDownLatch(0), requests);
        ActivityController<MainTabActivity> controller = null;
        try {
            startBehindTheLicenceCheck(monitorConfig(server, 3000));
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(new Bundle(), "monitor", true));
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);
            SearchFragment monitor = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("monitor")
                    .getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            await(monitor::isResumed);
            assertTrue(monitor.isResumed());
            assertEquals(1, monitor.viewState);
            assertEquals(View.VISIBLE, monitor.emptyView.getVisibility());
            assertTrue(requests.isEmpty());
        } finally {
            closeMonitor(controller, server);
        }
    }

    private static String rowText(SearchFragment monitor, int row, int id) {
        return ((TextView) monitor.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }
}
