/*
 * Checks that opening the main screen over a stored revision-1 manifest fetches a revision-2
 * manifest and the config file it lists from a loopback HTTP server, and that the app then uses
 * the new config. The server logs each request path with whether it was conditional. It hands the
 * manifest out once, then answers 304 to conditional requests and 404 to the rest.
 * startBehindTheLicenceCheck writes the first config and manifest to the files directory and runs
 * application startup. The test then checks the request order, the config value in use, the
 * manifest revision and the files on disk.
 */
package app.core;

import static app.core.PlannerStart.store;
import static app.core.PlannerStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The planner's resources: the main screen asks the planner's server for a newer manifest and downloads the files it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestLoadControllerTest {

    @Test
    public void downloadsTheNewerManifestAndItsConfigWhichTheAppThenUses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's file name depends on the screen density, so the test asks for the same
        // name the app will request.
        String manifestName = MapRepository.manifestName(context.getResources().getDisplayMetrics().densityDpi);
        // The server thread appends while the test thread reads, so the list must be thread-safe.
        List<String> requests = new CopyOnWriteArrayList<>();
        Map<String, byte[]> served = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port, which is read back when the config URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean ifModifiedSince = exchange.getRequestHeaders().containsKey("If-Modified-Since");
            requests.add(path + " " + ifModifiedSince);
            // the manifest is new once: asked again for a newer one, the server has none (304)
            byte[] answer = path.endsWith(".manifest") ? served.remove(path) : served.get(path);
            // A body length of -1 sends no body. For example, the screen's second manifest request
            // finds the entry already removed and carries If-Modified-Since, so it gets 304.
            exchange.sendResponseHeaders(answer != null ? 200 : ifModifiedSince ? 304 : 404, answer != null ? answer.length : -1);
            if (answer != null) {
                exchange.getResponseBody().write(answer);
            }
            // Closing the exchange completes the response so the app's request can return.
            exchange.close();
        });
        server.start();
        ActivityController<MainTabActivity> controller = null;
        try {
            // Both configs list this server, so the app keeps talking to it after it switches
            // configs.
            String urls = "\"FiffiURLs\":[\"http://127.0.0.1:" + server.getAddress().getPort() + "\"]";
            startBehindTheLicenceCheck(context, "{" + urls + ",\"FeedbackEmail\":\"old@example.org\"}");
            // This baseline shows that the first config was loaded before any download.
            assertEquals("old@example.org", AppConfig2.getInstance().findValue(AppConfig2.FEEDBACK_EMAIL_PATH));

            // the server has a newer manifest whose config names another feedback address
            byte[] config = ("{" + urls + ",\"FeedbackEmail\":\"new@example.org\"}").getBytes(StandardCharsets.UTF_8);
            // The manifest entry names the config by its SHA-1 and byte size. The same digest
            // names the file the config is stored under.
            String sha1 = sha1(config);
            byte[] manifest = ("{\"revision\":\"2\",\"resources\":{\"config\":{\"sha1\":\"" + sha1 + "\",\"size\":"
                    + config.length + "}}}").getBytes(StandardCharsets.UTF_8);
            // Served paths sit under the resources prefix. The manifest entry is removed when it
            // is first served.
            served.put("/resources/fahrinfo-stuttgart-2/" + manifestName, manifest);
            served.put("/resources/fahrinfo-stuttgart-2/config", config);

            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(null, "timetable", true));
            // setup() drives the activity through create, start and resume. The wait below also
            // needs the repository's loadTask to be cleared, so the background check has finished.
            MainTabActivity activity = controller.setup().get();
            // the screen opens and checks once more for a newer manifest, in the background
            await(() -> activity.initialized && requests.size() >= 3 && MapRepository.getInstance().loadTask == null);

            // asked for a manifest newer than the stored one, then for the file it lacks
            assertEquals("/resources/fahrinfo-stuttgart-2/" + manifestName + " true", requests.get(0));
            // The config request is unconditional because no copy of the new config exists yet.
            // Both manifest requests are conditional because a stored manifest exists.
            assertEquals("/resources/fahrinfo-stuttgart-2/config false", requests.get(1));
            // The third request is the screen's second check. It gets 304 because the manifest was
            // already handed out.
            assertEquals("/resources/fahrinfo-stuttgart-2/" + manifestName + " true", requests.get(2));
            assertTrue(activity.initialized);
            // the app reads the new config, the new manifest is the one in use and the one on disk
            assertEquals("new@example.org", AppConfig2.getInstance().findValue(AppConfig2.FEEDBACK_EMAIL_PATH));
            assertEquals("2", MapRepository.getInstance().manifest.getRevision());
            File files = context.getFilesDir();
            // The file under the current prefix holds exactly the bytes that were served.
            assertEquals(new String(manifest, StandardCharsets.UTF_8),
                    Files.readString(new File(files, MapRepository.CURRENT_PREFIX + manifestName).toPath()));
            // The downloaded config is stored under the name derived from its digest, and its
            // content hashes back to that digest.
            assertEquals(sha1, ManifestStore.sha1Of(new File(files, MapRepository.internalName(sha1))));
        } finally {
            if (controller != null) {
                // Pause, stop and destroy run in lifecycle order only if the activity was built.
                controller.pause().stop().destroy();
            }
            server.stop(0);
        }
    }

    /**
     * The signum 1 reads the digest as unsigned, and %040x pads with leading zeros. A digest
     * starting with a zero byte still gives 40 hex digits.
     */
    private static String sha1(byte[] content) throws Exception {
        return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(content)));
    }

    /** EosApplication's start up to the licence check, over a stored resource manifest holding the config. */
    private static void startBehindTheLicenceCheck(Context context, String configJson) throws Exception {
        byte[] config = configJson.getBytes(StandardCharsets.UTF_8);
        String sha1 = sha1(config);
        // The config bytes are stored under the name derived from their digest, which is the name
        // the revision-1 manifest points to.
        store(context, MapRepository.internalName(sha1), config);
        store(context, MapRepository.CURRENT_PREFIX + MapRepository.manifestName(context.getResources().getDisplayMetrics().densityDpi),
                ("{\"revision\":\"1\",\"resources\":{\"config\":{\"sha1\":\"" + sha1 + "\",\"size\":" + config.length + "}}}")
                        .getBytes(StandardCharsets.UTF_8));
        EosApplication app = new EosApplication();
        // attach is not public API, so reflection hands the new application the test application's
        // base context before onCreate.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, ((Application) context).getBaseContext()));
        // onCreate is expected to throw a RuntimeException. The startup steps before the throw,
        // including reading the stored config, have already run.
        assertThrows(RuntimeException.class, app::onCreate);
    }
}
