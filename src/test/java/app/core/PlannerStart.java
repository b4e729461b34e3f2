package app.core;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.rendavia.mticket.internal.MobileShopLibraryFactory;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The planner tests' start: the stored resources, the Application's start up to the licence check, the loopback planner and monitor servers, the main looper. */
public final class PlannerStart {

    private PlannerStart() {
    }

    /** EosApplication's start up to the licence check, over a stored resource manifest holding the config. */
    public static void startBehindTheLicenceCheck(String configJson) throws Exception {
        startBehindTheLicenceCheckWith(resource("config", configJson));
    }

    /** EosApplication's start up to the licence check, over a stored resource manifest holding the given entries. */
    public static void startBehindTheLicenceCheckWith(String... resources) throws Exception {
        startOverManifest("{\"resources\":{" + String.join(",", resources) + "}}");
    }

    /** A loopback server of the planner's monitor service: notes each request ("METHOD path body"), answers once screenUp is counted down. */
    public static HttpServer startMonitorServer(String answer, CountDownLatch screenUp, List<String> requests) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // anything else (the app also asks it for a newer resource manifest) is not found
        server.createContext("/fiffi/monitor.json", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            try {
                screenUp.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    /** The downloaded config naming the monitor server, the monitor's path and its refresh time (ms). */
    public static String monitorConfig(HttpServer server, long refreshMillis) {
        return plannerConfig(server, "\"FiffiPaths\":{\"StationMonitor\":\"/fiffi/monitor.json\"}",
                "\"StationMonitorRefreshTime\":" + refreshMillis);
    }

    /** The monitor tab opened for Hauptbahnhof (the "stationEvent" extra StationEventFragment takes). */
    public static ActivityController<MainTabActivity> monitorTabForHauptbahnhof() {
        TripState station = new TripState();
        station.setRequestPoint(new TransitRoute("5006118", "Hauptbahnhof", "Stuttgart", null, null));
        Bundle args = new Bundle();
        args.putParcelable("stationEvent", station);
        return Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(args, "monitor", true));
    }

    /** The set-up monitor tab's screen, answered once it is up (a screen resumed after the answer drops back to the search). */
    public static SearchFragment answeredMonitor(MainTabActivity activity, CountDownLatch screenUp) throws InterruptedException {
        await(() -> activity.initialized);
        SearchFragment monitor = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("monitor")
                .getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
        await(monitor::isResumed);
        screenUp.countDown();
        await(() -> monitor.viewState == 2);
        return monitor;
    }

    /** Closes the monitor tab (when opened) and its server; the station the monitor kept stays with the test (the tests share one process). */
    public static void closeMonitor(ActivityController<MainTabActivity> controller, HttpServer server) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
        FavoritePointDao.instance = null;
    }

    /** Closes the planner's tab (when opened) and its server; the next test reads the providers and the settings anew. */
    public static void closePlanner(ActivityController<MainTabActivity> controller, HttpServer server) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop(0);
        ProviderRegistry.instance = null;
        SettingsPrefs.instance = null;
    }

    public static void store(Context context, String path, byte[] content) throws Exception {
        File file = new File(context.getFilesDir(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The planner's server on a loopback port: a request at the path is answered with the JSON the answer makes of it and its body. */
    public static HttpServer startPlannerServer(String path, BiFunction<HttpExchange, String, String> answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            byte[] json = answer.apply(exchange, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The downloaded config naming the server as the planner's, with the further entries (JSON members) given. */
    public static String plannerConfig(HttpServer server, String... entries) {
        StringBuilder config = new StringBuilder("{\"FiffiURLs\":[\"http://127.0.0.1:" + server.getAddress().getPort() + "\"]");
        for (String entry : entries) {
            config.append(',').append(entry);
        }
        return config.append('}').toString();
    }

    /** EosApplication's start up to the licence check, over the stored resource manifest given (its resources stored with resource). */
    public static void startOverManifest(String manifestJson) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        store(context, MapRepository.CURRENT_PREFIX + MapRepository.manifestName(context.getResources().getDisplayMetrics().densityDpi),
                manifestJson.getBytes(StandardCharsets.UTF_8));
        // A new process: the start sets the old shop's library up again, for this test's Application.
        ReflectionHelpers.setStaticField(MobileShopLibraryFactory.class, "isInitialized", false);
        // the device's runtime has a default handler below the app's crash reporter: here it throws the exception on
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                throw new IllegalStateException("uncaught in " + thread.getName(), e);
            });
        }
        EosApplication app = new EosApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, ((Application) context).getBaseContext()));
        assertThrows(RuntimeException.class, app::onCreate);
    }

    /** The manifest's entry for a resource, its content stored where the manifest's sha1 points. */
    public static String resource(String name, byte[] content) throws Exception {
        String sha1 = sha1(content);
        store(RuntimeEnvironment.getApplication(), MapRepository.internalName(sha1), content);
        return "\"" + name + "\":{\"sha1\":\"" + sha1 + "\",\"size\":" + content.length + "}";
    }

    public static String resource(String name, String json) throws Exception {
        return resource(name, json.getBytes(StandardCharsets.UTF_8));
    }

    public static String sha1(byte[] content) throws Exception {
        return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(content)));
    }

    /** No settings read yet: the next getInstance reads them from this run's preferences. */
    public static void forgetSettings() {
        AppPreferences.instance = null;
        SettingsPrefs.instance = null;
    }
}
