package de.rendavia.mticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.room.RoomDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.core.AuthCredentialsDto;
import app.core.AuthType;
import app.core.BackendConfig;
import app.core.BackendRegistry;
import app.core.FeatureRegistry;
import app.core.LoginRequestDto;
import app.core.MobileShopSession;
import app.core.PlannerStart;
import app.core.PreferenceKey;
import app.core.ServiceLocator;
import app.core.Tab;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonUtils;
import eos.uptrade.ui_components.EosUiListItem;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The shop tests' server: a TLS server on loopback and the signatures of the shop's requests and answers. */
public final class ShopServer {

    /** The backend's application key, with which the app and the shop sign. */
    public static final String API_KEY = "test-api-key";

    private ShopServer() {
    }

    /** A certificate for 127.0.0.1, made by the JDK's keytool, that both the shop server and the app's connection use. */
    public static SSLContext loopbackTls() throws Exception {
        File dir = Files.createTempDirectory("shop-tls").toFile();
        File store = new File(dir, "shop.p12");
        store.deleteOnExit();
        dir.deleteOnExit();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "shop", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        String log = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(log, 0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        return tls;
    }

    /** An HTTPS server on a free loopback port with that certificate, not started yet. */
    public static HttpsServer loopbackServer(SSLContext tls) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        return server;
    }

    /**
     * Behind the licence check: the old shop's backends (BackendManager) as the licence file would fill them, one served by
     * that server with these licences (quoted, comma-separated), no identifier when it is null; the program selects the
     * active one (BackendManager.initBackends), closeBackend takes them back.
     */
    public static void useOldShopBackend(HttpsServer server, String identifier, String licenses) {
        useOldShopBackend("{" + (identifier == null ? "" : "\"identifier\":\"" + identifier + "\",") + "\"backendHost\":\"127.0.0.1\","
                + "\"mPort\":{\"port\":" + server.getAddress().getPort() + "},\"applicationKey\":\"" + API_KEY + "\","
                + "\"appTheme\":\"eos_ms_ThemeDefault\",\"licenses\":[" + licenses + "]}");
    }

    /** The same with no server of its own: this backend (its JSON, as the licence file holds it) among the old shop's backends. */
    public static void useOldShopBackend(String backend) {
        Backend parsed = GsonUtils.getGson().fromJson(backend, Backend.class);
        ReflectionHelpers.<Map<String, Backend>>getStaticField(BackendManager.class, "sBackends").put(parsed.getKey(), parsed);
        ReflectionHelpers.setStaticField(BackendManager.class, "sBackendsLoaded", true);
        // a new start: none selected yet (some tests set one of their own)
        ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", null);
    }

    /**
     * Behind the licence check: the new shop's backend (BackendRegistry) as the check would hand it over and select it,
     * served by that server, with these licences (quoted, comma-separated), and the old shop's with it; closeBackend takes them back.
     */
    public static BackendConfig useShopBackend(HttpsServer server, String identifier, String licenses) {
        BackendConfig backend = new com.google.gson.Gson().fromJson("{\"identifier\":\"" + identifier + "\",\"backendHost\":\"127.0.0.1\","
                + "\"mPort\":{\"portNumber\":" + server.getAddress().getPort() + "},\"applicationKey\":\"" + API_KEY + "\","
                + "\"appTheme\":\"eos_ms_ThemeDefault\",\"mobileServiceAPIVersion\":\"3.7\",\"licenses\":[" + licenses + "]}", BackendConfig.class);
        BackendRegistry.backends.put(identifier, backend);
        BackendRegistry.licensesLoaded = true;
        BackendRegistry.currentBackend = backend;
        useOldShopBackend(server, identifier, licenses);
        return backend;
    }

    /** The licence check in force again: no backend handed over (the tests share one process). */
    public static void closeBackend() {
        BackendRegistry.backends.clear();
        BackendRegistry.licensesLoaded = false;
        BackendRegistry.currentBackend = null;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(BackendManager.class, "sBackends")).clear();
        ReflectionHelpers.setStaticField(BackendManager.class, "sBackendsLoaded", false);
        ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", null);
    }

    /** The request header's value, "" when it was not sent. */
    public static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** The shop's check of a customer's request: true when it carries the login's Authorization, else the shop answers 401. */
    public static boolean authorized(HttpExchange exchange, String authorization) throws IOException {
        if (authorization.equals(header(exchange, "Authorization"))) {
            return true;
        }
        exchange.sendResponseHeaders(401, -1);
        exchange.close();
        return false;
    }

    /** The signature the app puts on a request to the path with that body, signing the given Authorization value. */
    public static String requestSignature(HttpExchange exchange, String request, String path, String authorization) {
        return hmac(hmac(request) + "|127.0.0.1|" + exchange.getLocalAddress().getPort() + "|" + path
                + "|" + header(exchange, "X-Eos-Date") + "|" + header(exchange, "Content-Type") + "|" + authorization
                + "|" + header(exchange, "X-TICKeos-Anonymous") + "||");
    }

    /** The signature the new shop client (ktor) puts on a request to the path with that body: its User-Agent signed too. */
    public static String clientSignature(HttpExchange exchange, String request, String path) {
        return hmac(hmac(request) + "|127.0.0.1|" + exchange.getLocalAddress().getPort() + "|" + path + "|" + header(exchange, "X-Eos-Date")
                + "|" + header(exchange, "Content-Type") + "|" + header(exchange, "Authorization") + "|" + header(exchange, "X-TICKeos-Anonymous")
                + "||" + header(exchange, "User-Agent"));
    }

    /** Sends the JSON body with status 200, dated and signed as the shop signs its answers. */
    public static void sendSigned(HttpExchange exchange, String body) throws IOException {
        byte[] response = body.getBytes(StandardCharsets.UTF_8);
        String date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Eos-Date", date);
        exchange.getResponseHeaders().set("X-Api-Signature", hmac(hmac(body) + "|" + date + "|application/json"));
        exchange.sendResponseHeaders(200, response.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response);
        }
    }

    /** Runs the main looper until the outcome is set, for at most 10 seconds. */
    public static void awaitAnswer(AtomicReference<?> outcome) {
        long end = System.currentTimeMillis() + 10_000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The shop's HMAC-SHA512 with the application key, in hex, for servers that sign by hand. */
    public static String hmac(String value) {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(API_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SSLSocketFactory appSocketFactory;

    /**
     * Behind the licence check (the Application started up to it, WorkManager set up as its start-up provider would):
     * the new shop's backend served by that server with these licences, the app's connections trusting the server;
     * closeHost takes it all back.
     */
    public static void useShopServer(HttpsServer server, SSLContext tls, String licenses) throws Exception {
        if (WorkManager.isInitialized()) {
            // The work an earlier test enqueued and never ran goes: a kept unique sync would hide this test's own; a new install has none.
            WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
            work.cancelAllWork().getResult().get();
            work.pruneWork().getResult().get();
        }
        PlannerStart.startBehindTheLicenceCheck("{}");
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        appSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        useShopBackend(server, "shop", licenses);
    }

    /** The shop's host opened with the intent the builder makes, as the program starts it. */
    public static ActivityController<TickeosActivity> openHost(LibraryIntentBuilder builder) {
        return Robolectric.buildActivity(TickeosActivity.class, builder.buildIntent(RuntimeEnvironment.getApplication())).setup();
    }

    /** The host (when opened) destroyed, the shop's database closed, the backend and the connections' trust taken back, the server stopped. */
    public static void closeHost(ActivityController<TickeosActivity> controller, HttpsServer server) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // the screens' LiveData collections (asLiveData) end on the main looper once their observers have gone for their timeout
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // the host's last writes (its screens' invocation log: a write, then a trim) end before the release closes their database
        kotlin.Lazy<RoomDatabase> database = ReflectionHelpers.getField(ServiceLocator.get(RuntimeEnvironment.getApplication()), "database");
        for (int write = 0; write < 2 && database.isInitialized(); write++) {
            shadowOf(Looper.getMainLooper()).idle();
            CompletableFuture.runAsync(() -> { }, database.getValue().getTransactionExecutor()).join();
        }
        ServiceLocator.get(RuntimeEnvironment.getApplication()).release();
        closeBackend();
        if (appSocketFactory != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(appSocketFactory);
        }
        server.stop(0);
    }

    // The shop host's shared steps: opened from the planner's shop tab, a customer logged in on its info screen, its items tapped.

    /** The shop's answer to a login: the customer's authorization, a Bearer token. */
    public static final String LOGIN_ANSWER = "{\"authorization_types\":[{\"name\":\"customer\",\"type\":\"token\","
            + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]}";

    /** The shop's host opened as the planner's shop tab opens it. */
    public static ActivityController<TickeosActivity> openShopTab() {
        return Robolectric.buildActivity(TickeosActivity.class, ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket")).createIntent(null)).setup();
    }

    /** The host's info screen opened from the toolbar's menu, then the session's login with typed credentials, as the login screen's view model asks it. */
    public static MobileShopSession logInOnInfoScreen(TickeosActivity host) throws Exception {
        Toolbar toolbar = host.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_main_menu_info, 0));
        MobileShopSession session = ServiceLocator.get(host).getMobileShopSession();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                session.login(new LoginRequestDto(new AuthCredentialsDto("anna@example.org", "geheim")), false, continuation));
        assertTrue(session.isLoggedIn());
        return session;
    }

    /** The customer logged in earlier: the session as the login stored it, with these authorizations (JSON); its logout() ends it. */
    public static MobileShopSession storedLogin(String authorizations) {
        MobileShopSession session = ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession();
        session.storeAuthType(AuthType.AUTHORIZATION);
        session.storeUsername("anna@example.org");
        session.getSharedPreferences().putString2(PreferenceKey.AUTHORIZATION, authorizations);
        return session;
    }

    /** Taps the host's list item with that headline, once it is shown. */
    public static void clickItem(TickeosActivity host, String headline) throws InterruptedException {
        List<EosUiListItem> found = new ArrayList<>();
        runUntil(() -> {
            found.clear();
            collect(host.getWindow().getDecorView(), headline, found);
            return !found.isEmpty();
        });
        assertEquals(headline, 1, found.size());
        found.get(0).performClick();
    }

    private static void collect(View view, String headline, List<EosUiListItem> found) {
        if (view instanceof EosUiListItem && headline.contentEquals(((EosUiListItem) view).getHeadlineText())) {
            found.add((EosUiListItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), headline, found);
            }
        }
    }

    /** Runs the main looper, its clock going on (the screens' frames and delays), until the condition holds, for at most 20 seconds. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
