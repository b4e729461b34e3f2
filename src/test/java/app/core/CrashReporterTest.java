/*
 * Checks crash reporting end to end against a loopback HTTP server that records every request as
 * "METHOD path body". The app is started with a config that points its crash report path at that
 * server. A thread is then let die of an uncaught exception, and the recorded request is parsed as
 * JSON to check the report's header and stack trace. The default uncaught-exception handler is
 * process-wide, so the test restores it and stops the server whatever the outcome.
 */
package app.core;

import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Crash reporting: the application's uncaught-exception chain (CompositeExceptionHandler with CrashReporter)
 * writes an uncaught exception as a report with the version lines and the stack trace, and CrashReportUploader posts
 * it at once, from its own thread, to the planner's crash report service named in the config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReporterTest {

    @Test
    public void anUncaughtExceptionIsPostedToThePlannersCrashReportService() throws Exception {
        BlockingQueue<String> requests = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, and backlog 0 takes the default; the chosen
        // port is read back through getAddress() when the config is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The handler runs on the server's threads and adds to a blocking queue, so the test
            // thread can wait on it with a timeout.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Length -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Saved so that the handler installed by the app start does not carry over into later
        // tests in the same process.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            startBehindTheLicenceCheck("{\"FiffiURLs\":[\"http://127.0.0.1:" + server.getAddress().getPort() + "\"],"
                    + "\"FiffiPaths\":{\"CrashReport\":\"/fiffi/crash.json\"}}");
            // Fails early if the start did not install the composite handler, before any crash is
            // provoked.
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CompositeExceptionHandler);

            // a worker thread dies of an exception nobody catches
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("the planner broke down");
            }, "crashing-worker");
            worker.start();
            // join only waits for the worker to die; the report is posted from another thread,
            // hence the timed poll below.
            worker.join();

            // Returns null if nothing is recorded within 20 seconds, which the next assertion
            // reports.
            String request = requests.poll(20, TimeUnit.SECONDS);
            assertNotNull("no crash report reached the planner's server", request);
            // A limit of 3 keeps any spaces of the JSON body inside parts[2], while the method and
            // path are split off.
            String[] parts = request.split(" ", 3);
            assertEquals("POST /fiffi/crash.json", parts[0] + " " + parts[1]);
            String report = JsonParser.parseString(parts[2]).getAsJsonObject()
                    .getAsJsonObject("crashReport").get("report").getAsString();
            assertTrue(report, report.startsWith("App-Version: "));
            assertTrue(report, report.contains("java.lang.IllegalStateException: the planner broke down"));
            // A frame from the worker's lambda in this class shows the trace belongs to the thrown
            // exception.
            assertTrue(report, report.contains("at app.core.CrashReporterTest"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            server.stop(0);
        }
    }
}
