package app.core;

import static app.core.PlannerStart.startBehindTheLicenceCheck;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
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
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // the planner's monitor service; anything else (the app also asks it for a newer resource manifest) is not found
        server.createContext("/fiffi/monitor.json", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            try {
                screenUp.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] answer = ANSWER.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        ExecutorService serverThreads = Executors.newCachedThreadPool();
        server.setExecutor(serverThreads);
        server.start();
        ActivityController<MainTabActivity> controller = null;
        try {
            // the downloaded config names the planner's server, the monitor's path and its refresh time (ms)
            startBehindTheLicenceCheck("{\"FiffiURLs\":[\"http://127.0.0.1:" + server.getAddress().getPort() + "\"],"
                    + "\"FiffiPaths\":{\"StationMonitor\":\"/fiffi/monitor.json\"},\"StationMonitorRefreshTime\":3000}");

            // the monitor tab opened for a station (the "stationEvent" extra StationEventFragment takes)
            TripState event = new TripState();
            event.setRequestPoint(new TransitRoute("5006118", "Hauptbahnhof", "Stuttgart", null, null));
            Bundle args = new Bundle();
            args.putParcelable("stationEvent", event);
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(args, "monitor", true));
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);
            SearchFragment monitor = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("monitor")
                    .getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            // the answer comes once the monitor's screen is up: it names no station, and a screen resumed after it
            // would drop back to the search
            await(monitor::isResumed);
            screenUp.countDown();
            await(() -> monitor.viewState == 2);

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
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            server.stop(0);
            serverThreads.shutdownNow();
            // the station the monitor kept stays with this test (the tests share one process)
            FavoritePointDao.instance = null;
        }
    }

    private static String rowText(SearchFragment monitor, int row, int id) {
        return ((TextView) monitor.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }
}
