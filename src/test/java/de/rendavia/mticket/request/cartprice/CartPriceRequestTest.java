package de.rendavia.mticket.request.cartprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.core.HttpResponseStatus;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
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

/** The shop prices the cart: a signed price request to the shop's backend, whose signed answer is handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartPriceRequestTest {

    private static final String KEY = "test-api-key";
    private static final String PATH = "/index.php/mobileService/cartPrice";

    @Test
    public void pricesTheFreshProductsOfTheCartWithTheShop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(PATH, exchange -> answer(exchange, seen));
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            // Behind the licence check: the backend it would hand over, served by the shop server on loopback.
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", GsonUtils.getGson().fromJson(
                    "{\"backendHost\":\"127.0.0.1\",\"mPort\":{\"port\":" + server.getAddress().getPort()
                            + "},\"applicationKey\":\"" + KEY + "\",\"licenses\":[]}", Backend.class));
            CartPriceRequestBody body = new CartPriceRequestBody();
            body.getCart().addProduct(product("fresh"));
            body.getCart().getProducts().get(0).setUpdatedInCartTime();
            body.getCart().addProduct(product("forgotten"));

            AtomicReference<Object> outcome = new AtomicReference<>();
            new RequestHandler<CartPriceResponse>(new RequestResultCallback<CartPriceResponse>() {
                @Override
                public void onSuccess(CartPriceResponse data) {
                    outcome.set(data);
                }

                @Override
                public void onError(HttpResponseStatus status) {
                    outcome.set(status);
                }
            }) {
            }.executeWithName(CartPriceRequest.getInstance(context, body, CartPriceRequest.AUTH_ANON), "CartPriceRequestTest");
            long end = System.currentTimeMillis() + 10_000;
            while (outcome.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }

            // The shop got an anonymous request, signed with the backend's key, for the fresh product only.
            assertEquals(1, seen.size());
            assertTrue(seen.get(0), seen.get(0).startsWith("POST signed anonymous "));
            assertTrue(seen.get(0), seen.get(0).contains("\"guid\":\"fresh\""));
            assertTrue(seen.get(0), !seen.get(0).contains("forgotten"));
            assertTrue("no price: " + outcome.get(), outcome.get() instanceof CartPriceResponse);
            CartPriceResponse price = (CartPriceResponse) outcome.get();
            assertEquals("tk-1", price.getTransactionKey());
            assertEquals(new BigDecimal("2.90"), price.getCart().getTotalPrice());
            assertEquals("EUR", price.getCart().getCurrency());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    private static CartProduct product(String guid) {
        CartProduct product = new CartProduct();
        product.setGuid(guid);
        return product;
    }

    /** The shop's side: checks the request signature and signs its answer, both with the shared API key. */
    private static void answer(HttpExchange exchange, List<String> seen) throws java.io.IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String signed = hmac(hmac(request) + "|127.0.0.1|" + exchange.getLocalAddress().getPort() + "|" + PATH + "|"
                + header(exchange, "X-Eos-Date") + "|" + header(exchange, "Content-Type") + "|" + header(exchange, "Authorization")
                + "|" + header(exchange, "X-TICKeos-Anonymous") + "||");
        seen.add(exchange.getRequestMethod()
                + (signed.equals(header(exchange, "X-Api-Signature")) ? " signed" : " unsigned")
                + ("1".equals(header(exchange, "X-TICKeos-Anonymous")) ? " anonymous " : " ") + request);
        byte[] response = ("{\"transaction_key\":\"tk-1\",\"cart\":{\"products\":[{\"guid\":\"fresh\",\"price\":2.90}],"
                + "\"total_price\":2.90,\"currency\":\"EUR\"}}").getBytes(StandardCharsets.UTF_8);
        String date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Eos-Date", date);
        exchange.getResponseHeaders().set("X-Api-Signature",
                hmac(hmac(new String(response, StandardCharsets.UTF_8)) + "|" + date + "|application/json"));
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
