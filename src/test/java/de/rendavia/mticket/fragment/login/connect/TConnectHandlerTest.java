/*
 * Drives the authorize request of TConnectHandler against a loopback HTTPS server twice: first
 * with a code the server refuses, then with one it accepts, checking what the session keeps after
 * each. The JVM's default TLS socket factory is swapped for the loopback one, so the handler's
 * connections reach the server. Every request the server's answer method sees goes into one
 * synchronized list, which is checked for order at the end. The callback helper turns either
 * outcome into a single value in an AtomicReference that awaitAnswer waits on. The finally block
 * clears the stored credentials, closes the backend, restores the default factory and stops the
 * server.
 */
package de.rendavia.mticket.fragment.login.connect;

import static de.rendavia.mticket.ShopServer.awaitAnswer;
import static de.rendavia.mticket.ShopServer.header;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.requestSignature;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.useOldShopBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import app.core.HttpResponseStatus;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.util.ReflectionHelpers;

/**
 * Single sign-on with T-Connect: the request code the login page hands back is exchanged for an access token that the
 * session keeps (as TConnectBrowserFragment does; an expired code's error answer reaches the listener and keeps none).
 * The connected apps' list and revocation run from the info screen (TConnectClientListFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TConnectHandlerTest {

    /**
     * Prefix that answer strips off the request path, so ".../connect/authorize" is recorded as
     * the call "authorize".
     */
    private static final String ROUTE = "/index.php/mobileService/connect/";

    @Test
    public void signsOnWithTheRequestCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // Synchronized because the server's handler thread adds entries while the test thread
        // reads the list.
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(ROUTE, exchange -> answer(exchange, seen));
        server.start();
        // Kept so finally can restore the JVM-wide default; otherwise later tests in the process
        // would keep this test's TLS context.
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Set before any request is made, so the handler's HttpsURLConnection handshakes with the
        // loopback server's certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            // Behind the licence check: a backend with T-Connect, served on loopback.
            useOldShopBackend(server, "tconnect", "\"mobileShop.Connect\"");
            // Runs after useOldShopBackend, so the backends are read with the loopback server
            // already in place.
            BackendManager.initBackends(context);

            // An expired request code: the shop's error answer reaches the screen, no token is kept.
            AtomicReference<Object> refused = new AtomicReference<>();
            // The code "expired" matches the contains check in answer, which replies with status
            // 400 and no body.
            new TConnectHandler().executeTConnectAuthorizeRequest("vvs-id", "expired", context, callback(refused));
            awaitAnswer(refused);
            // "error 400" is the text that the callback's onError builds from the status code.
            assertEquals("error 400", refused.get());
            // No token after the refused call shows that the error answer left the session empty.
            assertNull(MobileShopSession.getTConnectAccessToken(context));

            AtomicReference<Object> signedOn = new AtomicReference<>();
            new TConnectHandler().executeTConnectAuthorizeRequest("vvs-id", "code-42", context, callback(signedOn));
            awaitAnswer(signedOn);
            assertEquals(MobileShopAuthType.TCONNECT, MobileShopSession.getAuthType(context));
            // "tc-token" is the access_token member of the server's signed success answer.
            assertEquals("tc-token", MobileShopSession.getTConnectAccessToken(context));

            // Both calls are recorded in call order and both as signed; neither entry has an
            // Authorization part, because answer adds one only when the header is not empty.
            assertEquals(Arrays.asList(
                    "POST authorize signed {\"server_id\":\"vvs-id\",\"request_code\":\"expired\"}",
                    "POST authorize signed {\"server_id\":\"vvs-id\",\"request_code\":\"code-42\"}"), seen);
        } finally {
            // Clears what the sign-on stored in the session, so the token does not carry over into
            // other tests in the same process.
            ReflectionHelpers.callStaticMethod(MobileShopSession.class, "deleteCredentials",
                    ReflectionHelpers.ClassParameter.from(Context.class, context));
            closeBackend();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    /**
     * Generic, so one helper serves any result type; success and failure both write to the same
     * reference, so a single value marks the call as finished either way.
     */
    private static <T> RequestResultCallback<T> callback(AtomicReference<Object> outcome) {
        return new RequestResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                // A null result is stored as "no data", so a successful call without a body still
                // leaves a non-null value.
                outcome.set(data == null ? "no data" : data);
            }

            @Override
            public void onError(HttpResponseStatus status) {
                outcome.set("error " + status.getStatusCode());
            }
        };
    }

    /** The shop's side: checks the request signature and answers the authorization signed, refusing an expired code. */
    private static void answer(HttpExchange exchange, List<String> seen) throws IOException {
        // The call name after the route, for example "authorize".
        String call = exchange.getRequestURI().getPath().substring(ROUTE.length());
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String authorization = header(exchange, "Authorization");
        // Android's connection signs the Authorization header it was given; the JVM's hides it from the app (signed as "").
        boolean signed = false;
        // The request counts as signed if the X-Api-Signature header matches either candidate; the
        // |= keeps a match on the first candidate when the second one fails.
        for (String signedAuthorization : new String[] {authorization, ""}) {
            signed |= header(exchange, "X-Api-Signature").equals(requestSignature(exchange, request, ROUTE + call, signedAuthorization));
        }
        // Builds an entry such as "POST authorize signed {...}", adding the Authorization value
        // only when there is one.
        seen.add(exchange.getRequestMethod() + " " + call + (signed ? " signed " : " unsigned ")
                + (authorization.isEmpty() ? "" : authorization + " ") + request);
        // Checks the raw body, so any request that contains "expired" anywhere is refused.
        if (request.contains("expired")) {
            // A length of -1 means no response body; close ends the exchange because nothing is
            // written.
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        // Signed with sendSigned, like a real shop answer, so the handler accepts the token.
        sendSigned(exchange, "{\"access_token\":\"tc-token\",\"email\":\"anna@example.org\",\"first_name\":\"Anna\","
                + "\"last_name\":\"Berg\"}");
    }
}
