package de.rendavia.mticket.request.password;

import static de.rendavia.mticket.ShopServer.awaitAnswer;
import static de.rendavia.mticket.ShopServer.header;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.requestSignature;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.useBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.model.password.PasswordForgotResponse;
import eos.RequestResult;
import eos.RequestTask;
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
 * The shop's native "forgot password": the login screen's request for the typed username goes unauthenticated and
 * signed to the shop, whose message is what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordForgotRequestTest {

    private static final String PATH = "/index.php/mobileService/customer/password/reset";

    @Test
    public void asksTheShopToResetTheTypedUsersPasswordAndHandsOnItsMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(PATH, exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String signature = requestSignature(exchange, request, PATH, header(exchange, "Authorization"));
            seen.add(exchange.getRequestMethod() + (signature.equals(header(exchange, "X-Api-Signature")) ? " signed " : " unsigned ")
                    + header(exchange, "Authorization") + request);
            sendSigned(exchange, "{\"message\":\"Wir haben Ihnen eine E-Mail gesendet.\"}");
        });
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            // Behind the licence check: the backend it would hand over, served by the shop server on loopback.
            useBackend(server, null, "\"mobileShop.ForgotPassword\"");

            // As LoginFragment.executeForgotPasswordRequest joins them (the screen needs TickeosActivity, whose
            // onCreate looks up app.core's AppComponent, for which nothing registers a provider).
            AtomicReference<Object> outcome = new AtomicReference<>();
            new RequestTask<PasswordForgotResponse>(new RequestTask.RequestCallback<PasswordForgotResponse>() {
                @Override
                public void onRequestResult(RequestResult<PasswordForgotResponse> result) {
                    outcome.set(result);
                }

                @Override
                public void onAuthRequired() {
                    outcome.set("auth required");
                }
            }).executeRequest(new PasswordForgotRequest(context, "anna@example.org"), "LoginFragment");
            awaitAnswer(outcome);

            assertEquals(Collections.singletonList("POST signed {\"username\":\"anna@example.org\"}"), seen);
            assertTrue("no answer: " + outcome.get(), outcome.get() instanceof RequestResult);
            PasswordForgotResponse answer = ((RequestResult<PasswordForgotResponse>) outcome.get()).getResult();
            assertTrue(answer.hasMessage());
            assertEquals("Wir haben Ihnen eine E-Mail gesendet.", answer.getMessage());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }
}
