/*
 * Tests how the planner's trip search behaves against loopback servers named in the config's
 * FiffiURLs. startWithHosts starts the app behind the licence check with the given ports as
 * servers in order, and search sends one PersonalTimetableRequest whose timetable each test
 * checks. The servers are JDK HttpServers from startPlannerServer or statusServer, or a bare
 * socket where the Date header must be written by hand. The tests share one process, so the clock
 * test resets the app's server time when it ends.
 */
package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The planner's requests over its list of servers (FiffiURLs), the server's errors and clock, and a delay in a trip's text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlannerRulesTest {

    /**
     * One trip with one component and two events 25 minutes apart; the tests expect it to give a
     * timetable with exactly one child.
     */
    private static final String TRIPS = "{\"timetable\":{\"trips\":[{\"tripId\":\"a\",\"tripComponents\":[{\"events\":["
            + "{\"scheduledDatetime\":\"2100-01-01T08:00:00\"},{\"scheduledDatetime\":\"2100-01-01T08:25:00\"}]}]}]}}";

    @Test
    public void aRefusingFirstServerIsSkippedAndTheSecondAnswers() throws Exception {
        // Binding port 0 and closing the socket at once leaves a loopback port with nothing
        // listening, so a connection to it is refused.
        int refused;
        try (ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            refused = closed.getLocalPort();
        }
        HttpServer live = startPlannerServer("/fiffi/trips.json", (exchange, body) -> TRIPS);
        try {
            // The refused port comes first, so the trip can only arrive if the request moves past
            // the connection failure to the second server.
            startWithHosts(refused, live.getAddress().getPort());
            assertEquals(1, search().getTimetable().childCount());
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            live.stop(0);
        }
    }

    @Test
    public void aGatewayErrorMovesOnToTheNextServer() throws Exception {
        AtomicInteger gatewayHits = new AtomicInteger();
        // This server answers every request with 502, and gatewayHits counts the requests it gets.
        HttpServer gateway = statusServer(502, gatewayHits);
        HttpServer live = startPlannerServer("/fiffi/trips.json", (exchange, body) -> TRIPS);
        try {
            startWithHosts(gateway.getAddress().getPort(), live.getAddress().getPort());
            assertEquals(1, search().getTimetable().childCount());
            // Exactly one hit: the request does not retry the 502 server before moving on to the
            // next one.
            assertEquals(1, gatewayHits.get());
        } finally {
            gateway.stop(0);
            live.stop(0);
        }
    }

    @Test
    public void twoGatewayErrorsEndTheAttempts() throws Exception {
        AtomicInteger liveHits = new AtomicInteger();
        HttpServer badGateway = statusServer(502, new AtomicInteger());
        HttpServer timeout = statusServer(504, new AtomicInteger());
        HttpServer live = startPlannerServer("/fiffi/trips.json", (exchange, body) -> {
            liveHits.incrementAndGet();
            return TRIPS;
        });
        try {
            // The order is 502, then 504, then the live server, so after two gateway errors the
            // live server would be third.
            startWithHosts(badGateway.getAddress().getPort(), timeout.getAddress().getPort(), live.getAddress().getPort());
            // the gateways' answers hold no timetable: no trips, and the third server is not asked
            assertSame(ContainerNode.EMPTY, search().getTimetable());
            assertEquals(0, liveHits.get());
        } finally {
            badGateway.stop(0);
            timeout.stop(0);
            live.stop(0);
        }
    }

    @Test
    public void theServersMessageReachesTheSearchScreenWhenNoTripIsFound() throws Exception {
        // The answer holds only a responseException with its publicMessage and no timetable.
        HttpServer server = startPlannerServer("/fiffi/trips.json",
                (exchange, body) -> "{\"responseException\":{\"publicMessage\":\"Keine Verbindung gefunden\"}}");
        try {
            startWithHosts(server.getAddress().getPort());
            // Collects the success flag of each onFinished call; the test expects exactly one
            // call.
            List<Boolean> finished = new CopyOnWriteArrayList<>();
            // the search as TimetableSearchFragment.startSearch starts it; onFinished(dialog, true) shows pendingChoice
            TripPickerDialog dialog = new TripPickerDialog(query(), new TripPickerDialog.Host() {
                @Override public void onResult(ParcelableBase response, ContainerNode tree, boolean flag) {
                }
                @Override public void onFinished(TripPickerDialog d, boolean success) {
                    finished.add(success);
                }
                @Override public void onUpdate(ContainerNode tree) {
                }
            });
            // attach(null) starts the search, and await idles the main looper every 10 ms until
            // onFinished is reported or 20 seconds pass.
            dialog.attach(null);
            await(() -> !finished.isEmpty());
            // "[true]" means a single onFinished call with success true, even though no trip was
            // found.
            assertEquals("[true]", finished.toString());
            assertEquals("Keine Verbindung gefunden", dialog.pendingChoice.getPublicMessage());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theServersDateSetsTheClockTheDeparturesCountFrom() throws Exception {
        // the Date header an hour ahead of this device (the JDK's HttpServer writes its own Date: a bare socket answers)
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // HTTP dates are written in GMT whatever the device's time zone is.
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        // 3_600_000 ms is one hour after this device's clock.
        String date = http.format(new Date(System.currentTimeMillis() + 3_600_000L));
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            Thread answer = new Thread(() -> {
                // Serves a single connection, then the thread ends.
                try (Socket client = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                    int length = 0;
                    // Reads the request headers up to the blank line; lower-casing makes the
                    // header match regardless of case.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                            // "content-length:" has 15 characters, so "Content-Length: 120" leaves
                            // " 120", trimmed to 120.
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    // Takes the request body off the socket before the answer is written.
                    in.read(new char[length]);
                    // TRIPS.length() works as the byte count only because TRIPS is plain ASCII;
                    // Connection: close ends the exchange after one answer.
                    client.getOutputStream().write(("HTTP/1.1 200 OK\r\nDate: " + date + "\r\nContent-Type: application/json; charset=utf-8\r\n"
                            + "Content-Length: " + TRIPS.length() + "\r\nConnection: close\r\n\r\n" + TRIPS).getBytes(StandardCharsets.UTF_8));
                } catch (Exception ignored) {
                }
            });
            answer.start();
            startWithHosts(socket.getLocalPort());
            try {
                assertEquals(1, search().getTimetable().childCount());
                // An offset of 3598 to 3600 seconds is accepted because the header has
                // whole-second resolution and some time passes between formatting the date and the
                // answer arriving.
                long offsetSeconds = AppEnvironment.instance.serverOffset;
                assertTrue("offset " + offsetSeconds, offsetSeconds >= 3598 && offsetSeconds <= 3600);
            } finally {
                // Waits at most 5 seconds for the answering thread, so a thread that is still
                // blocked cannot hang the test.
                answer.join(5000);
                // no offset left for the tests after this one
                AppEnvironment.instance.setServerTime(System.currentTimeMillis());
            }
        }
    }

    @Test
    public void aDelayedStopShowsItsPlannedTimeAndTheDelayInMinutes() throws Exception {
        // The app is started with an empty config before the stop is parsed and formatted.
        startBehindTheLicenceCheck("{}");
        // a stop of the planner's answer with its expected time 5 minutes after the planned one, as a trip's shared text shows it
        DepartureInfo stop = EnumLookup.INSTANCE.gson.fromJson("{\"point\":{\"type\":0,\"pointId\":\"5006118\",\"name\":\"Hauptbahnhof\"},"
                + "\"scheduledDatetime\":\"2100-01-01T08:10:00\",\"expectedDatetime\":\"2100-01-01T08:15:00\"}", DepartureInfo.class);
        // Planned 08:10 and expected 08:15 give a 5-minute delay shown as "(+ 5 min)", followed by
        // the stop's name and a trailing space.
        assertEquals("08:10 (+ 5 min) Hauptbahnhof ", new TimetableFormatter().formatTimetableEntry(stop));
    }

    /** The app started behind the licence check with a config naming these loopback ports as the planner's servers, in order. */
    private static void startWithHosts(int... ports) throws Exception {
        StringBuilder hosts = new StringBuilder();
        for (int port : ports) {
            hosts.append(hosts.length() == 0 ? "" : ",").append("\"http://127.0.0.1:").append(port).append('"');
        }
        // The PersonalTimetable path matches the path the planner servers listen on in these
        // tests.
        startBehindTheLicenceCheck("{\"FiffiURLs\":[" + hosts + "],\"FiffiPaths\":{\"PersonalTimetable\":\"/fiffi/trips.json\"}}");
    }

    private static TripsResponse query() {
        TripsResponse query = new TripsResponse();
        // Index 0 is the origin and index 1 the destination of the search.
        query.setLocation(new TextPoint(null, "Hauptbahnhof", "Stuttgart", null), 0);
        query.setLocation(new TextPoint(null, "Flughafen", "Stuttgart", null), 1);
        return query;
    }

    /** The trip search sent as TimetableLoader2's request thread sends it. */
    private static PersonalTimetableRequest search() {
        PersonalTimetableRequest request = new PersonalTimetableRequest(query());
        // The test reads the timetable right after send returns, so the answer is already in the
        // request by then.
        request.send();
        return request;
    }

    /** A server answering every request with the status, counting the requests. */
    private static HttpServer statusServer(int status, AtomicInteger hits) throws Exception {
        // Port 0 takes a free loopback port, and backlog 0 leaves the queue length to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }
}
