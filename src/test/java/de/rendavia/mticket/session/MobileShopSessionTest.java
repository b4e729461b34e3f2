package de.rendavia.mticket.session;

import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static de.rendavia.mticket.ShopServer.awaitAnswer;
import static de.rendavia.mticket.ShopServer.header;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.requestSignature;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.useShopBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.core.HttpResponseStatus;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.LogoutCallback;
import de.rendavia.mticket.model.login.LoginRequestBody;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.login.LoginRequest;
import de.rendavia.mticket.backend.BackendManager;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The shop's log in and log out: the shop's authorization for the typed credentials is kept in the session, sent back
 * with the logout, and the session is empty afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobileShopSessionTest {

    private static final String ROUTE = "/index.php/mobileService/";

    @Test
    public void logsInWithTheShopAndLogsOutWithItsAuthorization() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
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
            // Behind the licence check: the start (it registers the old shop's component) and the backend the check would
            // hand over (native login), served by the shop server on loopback.
            startBehindTheLicenceCheck("{}");
            useShopBackend(server, "shop", "\"mobileShop.NativeLogin\"");
            BackendManager.initBackends(context);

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
            awaitAnswer(loggedIn);

            assertEquals(true, loggedIn.get());
            assertEquals(Collections.singletonList("POST /login signed "
                    + "{\"credentials\":{\"username\":\"anna@example.org\",\"password\":\"geheim\"}}"), seen);
            assertTrue(MobileShopSession.isRegisteredAndAuthenticated(context));
            assertEquals(MobileShopAuthType.AUTHORIZATION, MobileShopSession.getAuthType(context));
            assertEquals("anna@example.org", MobileShopSession.getUsername(context));

            // Logging out sends the shop's authorization back, then the old shop's component clears the session.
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
            awaitAnswer(loggedOut);

            assertEquals(true, loggedOut.get());
            assertEquals("POST /logout signed Bearer tok-1 {}", seen.get(1));
            assertFalse(MobileShopSession.isAuthenticated(context));
            assertEquals(MobileShopAuthType.NONE, MobileShopSession.getAuthType(context));
            assertEquals(null, MobileShopSession.getAuthorization(context));
        } finally {
            closeBackend();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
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
            signed |= signature.equals(requestSignature(exchange, request, path, authorization));
        }
        seen.add(exchange.getRequestMethod() + " " + path.substring(ROUTE.length() - 1) + (signed ? " signed " : " unsigned ")
                + (header(exchange, "Authorization").isEmpty() ? "" : header(exchange, "Authorization") + " ") + request);
        sendSigned(exchange, body);
    }
}
