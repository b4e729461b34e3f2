package de.rendavia.mticket.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.core.HttpResponseStatus;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.LogoutCallback;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.internal.MobileShopLibraryFactory;
import de.rendavia.mticket.model.login.LoginRequestBody;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.login.LoginRequest;
import java.io.File;
import java.io.FileInputStream;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shop's log in and log out: the shop's authorization for the typed credentials is kept in the session, sent back
 * with the logout, and the session is empty afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobileShopSessionTest {

    private static final String KEY = "test-api-key";
    private static final String ROUTE = "/index.php/mobileService/";

    @Test
    public void logsInWithTheShopAndLogsOutWithItsAuthorization() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(ROUTE + "login", exchange -> answer(exchange, seen, "{\"message\":\"Welcome\",\"authorization_types\":"
                + "[{\"name\":\"customer\",\"type\":\"token\",\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\","
                + "\"value\":\"tok-1\"}}]}"));
        server.createContext(ROUTE + "logout", exchange -> answer(exchange, seen, "{}"));
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(context, new Configuration.Builder().build());
            }
            // Behind the licence check: the shop library (its first step in TickeosLibraryInternal.init) and the backend
            // the check would hand over (native login), served by the shop server on loopback.
            MobileShopLibraryFactory.INSTANCE.initialize(context);
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", GsonUtils.getGson().fromJson(
                    "{\"identifier\":\"shop\",\"backendHost\":\"127.0.0.1\",\"mPort\":{\"port\":" + server.getAddress().getPort()
                            + "},\"applicationKey\":\"" + KEY + "\",\"licenses\":[\"mobileShop.NativeLogin\"]}", Backend.class));

            // The login screen's request for the typed credentials, its answer starting the session, as LoginFragment
            // joins them (the screen itself needs TickeosActivity, whose onCreate looks up app.core's AppComponent,
            // for which nothing registers a provider).
            AtomicReference<Object> loggedIn = new AtomicReference<>();
            new RequestHandler<LoginResponse>(new RequestResultCallback<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse response) {
                    MobileShopSession.asyncLogin(context, "anna@example.org", response.getAuthorizations(), true,
                            new LoginCallback() {
                                @Override
                                public void onLoginSuccess() {
                                    loggedIn.set(true);
                                }

                                @Override
                                public void onLoginError(@NonNull Throwable throwable) {
                                    loggedIn.set(throwable);
                                }
                            });
                }

                @Override
                public void onError(HttpResponseStatus status) {
                    loggedIn.set(status);
                }
            }) {
            }.executeWithName(LoginRequest.create(context, new LoginRequestBody("anna@example.org", "geheim")), "LoginFragment");
            await(loggedIn);

            assertEquals(true, loggedIn.get());
            assertEquals(Collections.singletonList("POST /login signed "
                    + "{\"credentials\":{\"username\":\"anna@example.org\",\"password\":\"geheim\"}}"), seen);
            assertTrue(MobileShopSession.isRegisteredAndAuthenticated(context));
            assertEquals(MobileShopAuthType.AUTHORIZATION, MobileShopSession.getAuthType(context));
            assertEquals("anna@example.org", MobileShopSession.getUsername(context));

            // Logging out sends the shop's authorization back, then clears the session.
            AtomicReference<Object> loggedOut = new AtomicReference<>();
            MobileShopSession.logout(context, false, new LogoutCallback() {
                @Override
                public void onLogoutComplete() {
                    loggedOut.set(true);
                }

                @Override
                public void onLogoutError(@NonNull Throwable throwable) {
                    loggedOut.set(throwable);
                }
            });
            await(loggedOut);

            assertEquals(true, loggedOut.get());
            assertEquals("POST /logout signed Bearer tok-1 {}", seen.get(1));
            assertFalse(MobileShopSession.isAuthenticated(context));
            assertEquals(MobileShopAuthType.NONE, MobileShopSession.getAuthType(context));
            assertEquals(null, MobileShopSession.getAuthorization(context));
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    private static void await(AtomicReference<Object> outcome) {
        long end = System.currentTimeMillis() + 10_000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The shop's side: checks the request signature and signs its answer, both with the shared API key. */
    private static void answer(HttpExchange exchange, List<String> seen, String body) throws java.io.IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String signature = header(exchange, "X-Api-Signature");
        // Android's connection signs the Authorization header it was given; the JVM's hides it from the app (signed as "").
        boolean signed = false;
        for (String authorization : new String[] {header(exchange, "Authorization"), ""}) {
            signed |= signature.equals(hmac(hmac(request) + "|127.0.0.1|" + exchange.getLocalAddress().getPort() + "|" + path
                    + "|" + header(exchange, "X-Eos-Date") + "|" + header(exchange, "Content-Type") + "|" + authorization
                    + "|" + header(exchange, "X-TICKeos-Anonymous") + "||"));
        }
        seen.add(exchange.getRequestMethod() + " " + path.substring(ROUTE.length() - 1) + (signed ? " signed " : " unsigned ")
                + (header(exchange, "Authorization").isEmpty() ? "" : header(exchange, "Authorization") + " ") + request);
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

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static String hmac(String value) {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A certificate for 127.0.0.1, made by the JDK's keytool, that both the shop server and the app's connection use. */
    private static SSLContext loopbackTls() throws Exception {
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
}
