/*
 * Runs a trip search end to end against a local HTTP server. startPlannerServer records each
 * request and answers with the fixed ANSWER JSON, and startBehindTheLicenceCheck points the app's
 * downloaded config at that server. TripPickerDialog then sends the search and reports back
 * through its Host. The test pumps the Robolectric main looper until onFinished fires. It then
 * checks the single POST, its locations in order, and the two trips handed to onResult with their
 * durations, lines and walking leg.
 */
package app.core;

import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Planning a trip: the search goes to the planner's server and its trips come back to the search screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripPickerDialogTest {

    // stop times as the planner writes them (IsoDateTimeAdapter: an object with "datetime" or a bare string); each leg's
    // segment of the kind its "type" names (0 a footway, 1 a line)
    private static final String ANSWER = "{\"timetable\":{\"trips\":["
            + "{\"tripId\":\"a\",\"tripComponents\":[{\"segment\":{\"type\":1,\"line\":{\"name\":\"S2\"}},"
            + "\"events\":[{\"scheduledDatetime\":{\"datetime\":\"2100-01-01T08:00:00\"}},"
            + "{\"scheduledDatetime\":{\"datetime\":\"2100-01-01T08:25:00\"}}]}]},"
            + "{\"tripId\":\"b\",\"tripComponents\":[{\"segment\":{\"type\":0},\"events\":[{\"scheduledDatetime\":\"2100-01-01T08:10:00\"}]},"
            + "{\"segment\":{\"type\":1,\"line\":{\"name\":\"U6\"}},"
            + "\"events\":[{\"scheduledDatetime\":\"2100-01-01T08:50:00\"},{\"scheduledDatetime\":\"2100-01-01T09:15:00\"}]}]}]}}";

    @Test
    public void sendsTheSearchAndHandsOverTheTripsOfTheAnswer() throws Exception {
        // The handler runs on the server's thread while the test reads on its own, so every shared
        // list is a CopyOnWriteArrayList.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startPlannerServer("/", (exchange, body) -> {
            // Method, path and body are joined with spaces, and split(" ", 3) below takes them
            // apart again.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            return ANSWER;
        });
        try {
            // the downloaded config names the planner's server and the service path
            startBehindTheLicenceCheck(plannerConfig(server, "\"FiffiPaths\":{\"PersonalTimetable\":\"/fiffi/trips.json\"}"));

            TripsResponse search = new TripsResponse();
            // Index 0 is the start and index 1 the destination; the POST body's locations array is
            // expected in this same order.
            search.setLocation(new TextPoint(null, "Hauptbahnhof", "Stuttgart", null), 0);
            search.setLocation(new TextPoint(null, "Flughafen", "Stuttgart", null), 1);
            List<ContainerNode> shown = new CopyOnWriteArrayList<>();
            List<Boolean> finished = new CopyOnWriteArrayList<>();
            // what the search screen (TimetableSearchFragment, the dialog's host) is handed
            TripPickerDialog.Host screen = new TripPickerDialog.Host() {
                @Override public void onResult(ParcelableBase response, ContainerNode tree, boolean flag) {
                    shown.add(tree);
                }
                @Override public void onFinished(TripPickerDialog dialog, boolean cancelled) {
                    finished.add(cancelled);
                }
                @Override public void onUpdate(ContainerNode tree) {
                }
            };
            // the search as TimetableSearchFragment.startSearch starts it (no picker needed: the answer is unambiguous)
            new TripPickerDialog(search, screen).attach(null);
            // Work posted to the main looper runs only when the test idles it. The loop idles it
            // every 10 ms until onFinished has recorded something or 20 seconds of wall time have
            // passed.
            long end = System.currentTimeMillis() + 20_000;
            while (finished.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            assertEquals(1, requests.size());
            // The limit of 3 keeps the JSON body in one piece even if it contains spaces.
            String[] request = requests.get(0).split(" ", 3);
            assertEquals("POST /fiffi/trips.json", request[0] + " " + request[1]);
            JsonArray sent = JsonParser.parseString(request[2]).getAsJsonObject()
                    .getAsJsonObject("timetable").getAsJsonArray("locations");
            assertEquals("Hauptbahnhof", sent.get(0).getAsJsonObject().get("name").getAsString());
            assertEquals("Flughafen", sent.get(1).getAsJsonObject().get("name").getAsString());

            assertEquals(1, shown.size());
            List<Trip> trips = shown.get(0).getChildren();
            assertEquals(2, trips.size());
            // A duration runs from the first event of the first leg to the last event of the last
            // leg. Trip a goes from 08:00 to 08:25, giving 00:25. Trip b starts its footway at
            // 08:10 and ends at 09:15, giving 01:05.
            assertEquals("00:25", trips.get(0).getDurationText());
            assertEquals("01:05", trips.get(1).getDurationText());
            assertEquals("S2", trips.get(0).getComponent(0).getSegment().getLineName());
            assertTrue(trips.get(1).getComponent(0).getSegment().isWalking());
            assertEquals("U6", trips.get(1).getComponent(1).getSegment().getLineName());
            // onFinished ran exactly once, with cancelled false.
            assertEquals("[false]", finished.toString());
        } finally {
            // A delay of 0 stops the server at once, without waiting for exchanges still open.
            server.stop(0);
        }
    }
}
