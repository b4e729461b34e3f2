/*
 * Tests that a cart price request, run through RequestHandler against an HTTPS server on the local
 * machine, sends only the cart product marked as updated, flags itself anonymous and carries a
 * valid signature, and that the signed JSON answer becomes a CartPriceResponse. For the duration,
 * the server's TLS context is installed as the HttpsURLConnection default socket factory. The
 * finally block puts the previous factory back. The handler `answer` records one line per request
 * in a synchronized list, which the assertions read only after awaitAnswer has seen a callback
 * result.
 */
package de.rendavia.mticket.request.cartprice;

import static de.rendavia.mticket.ShopServer.awaitAnswer;
import static de.rendavia.mticket.ShopServer.header;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.requestSignature;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.useOldShopBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.core.HttpResponseStatus;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.backend.BackendManager;
import java.math.BigDecimal;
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

/** The shop prices the cart: a signed price request to the shop's backend, whose signed answer is handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartPriceRequestTest {

    /**
     * The server context is registered on this path, so `answer` runs only for requests to it.
     */
    private static final String PATH = "/index.php/mobileService/cartPrice";

    @Test
    public void pricesTheFreshProductsOfTheCartWithTheShop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // Synchronized because the server's handler thread adds to it while the test thread reads
        // it.
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(PATH, exchange -> answer(exchange, seen));
        server.start();
        // Kept so the finally block can restore it; otherwise later tests would keep handshaking
        // with this test's TLS context.
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Connections opened through HttpsURLConnection now use the same TLS context as the server
        // built from it.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            // Behind the licence check: the backend it would hand over, served by the shop server on loopback.
            useOldShopBackend(server, null, "");
            // Runs after useOldShopBackend, so the backends are set up with the local server
            // already in place.
            BackendManager.initBackends(context);
            CartPriceRequestBody body = new CartPriceRequestBody();
            body.getCart().addProduct(product("fresh"));
            // Only the first product gets an updated-in-cart time; the assertions below expect
            // "fresh" in the request body and no trace of "forgotten".
            body.getCart().getProducts().get(0).setUpdatedInCartTime();
            body.getCart().addProduct(product("forgotten"));

            // Holds whichever callback fires: the parsed response on success, the
            // HttpResponseStatus on error; the instanceof check below tells them apart.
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
            // Blocks until one of the callbacks has set a value.
            awaitAnswer(outcome);

            // The shop got an anonymous request, signed with the backend's key, for the fresh product only.
            assertEquals(1, seen.size());
            // A recorded line reads method, signature result, anonymous flag, then the body, e.g.
            // "POST signed anonymous {...}".
            assertTrue(seen.get(0), seen.get(0).startsWith("POST signed anonymous "));
            assertTrue(seen.get(0), seen.get(0).contains("\"guid\":\"fresh\""));
            assertTrue(seen.get(0), !seen.get(0).contains("forgotten"));
            assertTrue("no price: " + outcome.get(), outcome.get() instanceof CartPriceResponse);
            CartPriceResponse price = (CartPriceResponse) outcome.get();
            assertEquals("tk-1", price.getTransactionKey());
            // BigDecimal.equals also compares scale, so the parsed total must keep two decimals; a
            // value read as 2.9 would not equal 2.90.
            assertEquals(new BigDecimal("2.90"), price.getCart().getTotalPrice());
            assertEquals("EUR", price.getCart().getCurrency());
        } finally {
            // Teardown runs even when an assertion fails, so the backend, the default socket
            // factory and the server do not leak into later tests.
            closeBackend();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    /**
     * Builds a product with only its guid set, which is all the assertions look for in the request
     * body.
     */
    private static CartProduct product(String guid) {
        CartProduct product = new CartProduct();
        product.setGuid(guid);
        return product;
    }

    /** The shop's side: checks the request signature and signs its answer, both with the shared API key. */
    private static void answer(HttpExchange exchange, List<String> seen) throws java.io.IOException {
        // The whole body is read first because the expected signature is computed over it.
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Recomputes the signature from the exchange, the raw body, the path and the Authorization
        // header, to compare with the one the client sent.
        String signed = requestSignature(exchange, request, PATH, header(exchange, "Authorization"));
        // The anonymous marker is added only when the X-TICKeos-Anonymous header is exactly "1";
        // otherwise a single space separates method flag and body.
        seen.add(exchange.getRequestMethod()
                + (signed.equals(header(exchange, "X-Api-Signature")) ? " signed" : " unsigned")
                + ("1".equals(header(exchange, "X-TICKeos-Anonymous")) ? " anonymous " : " ") + request);
        // The same fixed priced cart is returned whatever was asked, signed by sendSigned so the
        // client accepts it.
        sendSigned(exchange, "{\"transaction_key\":\"tk-1\",\"cart\":{\"products\":[{\"guid\":\"fresh\",\"price\":2.90}],"
                + "\"total_price\":2.90,\"currency\":\"EUR\"}}");
    }
}
