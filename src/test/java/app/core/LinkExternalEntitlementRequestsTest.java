package app.core;

import static de.rendavia.mticket.ShopServer.API_KEY;
import static de.rendavia.mticket.ShopServer.awaitAnswer;
import static de.rendavia.mticket.ShopServer.hmac;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Linking an external entitlement (LinkExternalEntitlementFragment): the form's fields asked from the shop, then the
 * entered values sent to the link endpoint, both signed for a logged-in customer and answered signed; the answers come
 * back in the form the fragment's callbacks read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkExternalEntitlementRequestsTest {

    private static final String PATH = "/index.php/mobileService/customer/external_entitlement/";

    @Test
    public void loadsTheFieldsAndLinksTheEntitlement() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        // A shop server written by hand: the JDK's server would send the header names in another case
        // ("X-eos-date"), and SignedRequest looks its answer's headers up by their exact names.
        ServerSocket server = tls.getServerSocketFactory().createServerSocket(0, 0, InetAddress.getLoopbackAddress());
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        Thread shop = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    answer(client, seen);
                } catch (IOException e) {
                    return;
                }
            }
        });
        shop.setDaemon(true);
        shop.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // The Application's start up to the licence check creates and registers the shop's component.
        PlannerStart.startBehindTheLicenceCheck("{}");
        try {
            // Behind the licence check: the backend it would hand over, served on loopback, and a logged-in customer.
            BackendRegistry.currentBackend = new Gson().fromJson("{\"backendHost\":\"127.0.0.1\",\"mPort\":{\"portNumber\":"
                    + server.getLocalPort() + "},\"applicationKey\":\"" + API_KEY + "\",\"licenses\":"
                    + "[\"mobileShop.NativeLogin\"]}", BackendConfig.class);
            // the customer's session kept where the shop component's session reads it
            ServiceLocator.get(context).getSharedPreferences().edit()
                    .putString(PreferenceKey.AUTH_TYPE.key, "AUTHORIZATION")
                    .putString(PreferenceKey.AUTHORIZATION.key, "[{\"name\":\"customer\",\"type\":\"token\",\"header\":"
                            + "{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"t-1\"}}]").commit();

            // The fields, asked as requestEntitlementFields asks for them.
            SignedRequest fieldsRequest = new EntitlementFieldsRequest(context,
                    BackendRegistry.getCurrentBackend().buildUrl("customer/external_entitlement/fields"));
            fieldsRequest.reauthEnabled = true;
            fieldsRequest.setBody("");
            ApiResponse2<EntitlementFields> fields = load(fieldsRequest);
            assertEquals(200, fields.rawResponse.status.getStatusCode());
            assertEquals("Abo", fields.body.getFields().get(0).getHeadline());
            assertEquals("number", fields.body.getFields().get(0).getFields().get(0).getName());

            // The entered values, sent as onClick sends them: the link callback takes 200 without errors as success.
            ApiResponse2<ErrorContainer> link = load(new LinkEntitlementRequest(context,
                    BackendRegistry.getCurrentBackend().buildUrl("customer/external_entitlement/link"),
                    "{\"external_entitlement\":{\"number\":\"A-1\"}}"));
            assertEquals(200, link.rawResponse.status.getStatusCode());
            assertNotNull("no error container to read", link.body);
            assertFalse(link.body.hasErrors());
            assertEquals("[POST fields Bearer t-1 {} signed, POST link Bearer t-1 {\"external_entitlement\":{\"number\":\"A-1\"}} signed]",
                    seen.toString());
        } finally {
            CoroutineScopeKt.cancel(scope, null);
            ServiceLocator.get(context).release();
            BackendRegistry.currentBackend = null;
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.close();
        }
    }

    /** Runs the request on a LoadTask, as the fragment does, and hands back what its callback gets. */
    @SuppressWarnings("unchecked")
    private static <T> ApiResponse2<T> load(BaseRequest<?> request) {
        AtomicReference<ApiResponse2<T>> outcome = new AtomicReference<>();
        new LoadTask<T>(new LoadTask.LoadOnDone<T>() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onResult(ApiResponse2<T> response) {
                outcome.set(response);
            }
        }).load((BaseRequest<T>) request, "LinkExternalEntitlementFragment");
        awaitAnswer(outcome);
        assertNotNull("no answer in time", outcome.get());
        return outcome.get();
    }

    /** The shop's side: one form block with the entitlement number, and a link without errors. */
    private static void answer(Socket client, List<String> seen) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String[] requestLine = in.readLine().split(" ");
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            headers.put(line.substring(0, line.indexOf(':')), line.substring(line.indexOf(':') + 1).trim());
        }
        char[] chars = new char[Integer.parseInt(headers.getOrDefault("Content-Length", "0"))];
        for (int read = 0; read < chars.length; ) {
            read += in.read(chars, read, chars.length - read);
        }
        String body = new String(chars);
        String path = requestLine[1];
        String authorization = headers.getOrDefault("Authorization", "");
        // Android's connection signs the Authorization header it was given; the JVM's hides it from the app (signed as "").
        boolean signed = false;
        for (String signedAuthorization : new String[] {authorization, ""}) {
            signed |= hmac(hmac(body) + "|127.0.0.1|" + client.getLocalPort() + "|" + path + "|"
                    + headers.getOrDefault("X-Eos-Date", "") + "|" + headers.getOrDefault("Content-Type", "") + "|"
                    + signedAuthorization + "|" + headers.getOrDefault("X-TICKeos-Anonymous", "") + "||")
                    .equals(headers.get("X-Api-Signature"));
        }
        seen.add(requestLine[0] + " " + path.substring(PATH.length()) + " " + authorization + " " + body + (signed ? " signed" : ""));
        String answer = path.endsWith("/fields") ? "{\"layout_blocks\":[{\"headline\":\"Abo\",\"fields\":[{\"name\":"
                + "\"number\",\"request_block\":\"external_entitlement\",\"type\":\"text\",\"label\":\"Number\"}]}]}"
                : "{\"errors\":[]}";
        String date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nX-Eos-Date: " + date + "\r\nX-Api-Signature: "
                + hmac(hmac(answer) + "|" + date + "|application/json") + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }
}
