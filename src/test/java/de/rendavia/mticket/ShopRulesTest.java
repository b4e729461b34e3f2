/*
 * Checks the shop's rules on a loopback HTTPS shop server: when a cart price needs a login, how a
 * wrongly signed or 401 answer is treated, when a stored session ends, and how the ticket list
 * splits tickets. startShop starts a server whose single handler, answer, records each request in
 * seen and replies according to status and forged. It also swaps the JVM-wide HTTPS socket factory
 * and registers the shop and a native-login backend; stopShop undoes these in turn. The price
 * tests go through price(), which reduces a RequestHandler's outcome to a string. The session
 * tests listen through startSession, and the ticket test reads stored tickets through the list's
 * view model in tab().
 */
package de.rendavia.mticket;

import static de.rendavia.mticket.ShopServer.awaitAnswer;
import static de.rendavia.mticket.ShopServer.header;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.core.HttpResponseStatus;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.common.TimeIndex;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.di.product.DaggerMainComponent;
import de.rendavia.mticket.fragment.ticketlist.TicketListFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListTabId;
import de.rendavia.mticket.fragment.ticketlist.TicketListViewModel;
import de.rendavia.mticket.fragment.ticketlist.TicketViewModelModule;
import de.rendavia.mticket.internal.MobileShopLibraryFactory;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.cartprice.Voucher;
import de.rendavia.mticket.model.login.Authorization;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.peer.ticket.TicketPeer;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.cartprice.CartPriceRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.session.OnSessionChangedListener;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shop's rules: who may price a cart, which answers count, when a session ends and which tickets the list calls
 * valid or expired.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopRulesTest {

    /**
     * answer cuts this whole prefix off, so seen holds paths like "cartPrice" and "logout" with no
     * slash.
     */
    private static final String ROUTE = "/index.php/mobileService/";
    /**
     * The price answer, sent signed when status is 200, and sent with the wrong signature header
     * when forged is set.
     */
    private static final String PRICE = "{\"transaction_key\":\"tk-1\",\"cart\":{\"total_price\":2.90,\"currency\":\"EUR\"}}";

    /**
     * Entries are "METHOD path", plus the Authorization value when the request carried one, for
     * example "POST cartPrice Bearer tok-1".
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    /** The shop's price answer: a status other than 200 is sent without a body; "forged" signs the body wrongly. */
    private volatile int status = 200;
    /**
     * Volatile like status, because the server's handler thread reads it after the test thread
     * sets it.
     */
    private volatile boolean forged;
    private Context context;
    private HttpsServer server;
    /**
     * Saved so stopShop can restore the JVM-wide default. Otherwise later tests would keep using
     * the loopback server's trust.
     */
    private SSLSocketFactory defaultFactory;

    @Before
    public void startShop() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        server = loopbackServer(tls);
        // A single context at the service prefix, so cartPrice and logout both go through answer.
        server.createContext(ROUTE, this::answer);
        server.start();
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // The shop's code opens plain HttpsURLConnections, which then accept the loopback server's
        // certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // the start (it registers the shop's component, whose session the old shop's session keeps its values in)
        ShopServer.useShopServer(server, tls, "\"mobileShop.NativeLogin\"");
        // Behind the licence check: the backend it would hand over (native login), served on loopback.
        useBackend("\"mobileShop.NativeLogin\"");
    }

    @After
    public void stopShop() {
        // The listener is static, so clearing it keeps one test's logouts from reaching a later
        // test's reference.
        MobileShopSession.setOnSessionChangedListener(null);
        // The shop library keeps the application it was started with: the next test starts its own.
        ReflectionHelpers.setStaticField(MobileShopLibraryFactory.class, "isInitialized", false);
        // Runs before the server stops, and the socket factory is put back before the stop.
        ShopServer.closeBackend();
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        server.stop(0);
    }

    @Test
    public void aVoucherForCustomersMakesThePriceRequestAskForALogin() {
        // A customer rather than a guest, yet the request is built with AUTH_NONE. Only the
        // voucher's requires_login makes it ask for a login.
        MobileShopSession.setAnonymous(context, false);
        CartPriceRequestBody body = new CartPriceRequestBody();
        body.getCart().addProduct(freshProduct());
        body.getCart().addVoucher(GsonUtils.getGson().fromJson("{\"code\":\"SPRING\",\"requires_login\":true}", Voucher.class));

        // A product with local errors is priced without login; the voucher needs one, so nothing is sent.
        assertEquals("login", price(CartPriceRequest.getInstance(context, body, CartPriceRequest.AUTH_NONE)));
        // No request was sent, so the login check happens before anything goes to the shop.
        assertEquals(Collections.emptyList(), seen);
    }

    @Test
    public void anAnswerWithAWrongSignatureIsAnErrorNotAPrice() {
        // Set before pricing, so the first cartPrice answer already carries the bad signature.
        forged = true;
        CartPriceRequestBody body = new CartPriceRequestBody();
        body.getCart().addProduct(freshProduct());

        // The outcome is an error code rather than "price …", although the server did answer with
        // a full price body.
        assertEquals("error 5", price(CartPriceRequest.getInstance(context, body, CartPriceRequest.AUTH_ANON)));
        // A single request shows the client did not retry after rejecting the answer.
        assertEquals(Collections.singletonList("POST cartPrice"), seen);
    }

    @Test
    public void anUnauthorizedAnswerEndsTheCustomersSession() {
        AtomicReference<Boolean> loggedOut = startSession();
        MobileShopSession.login(context, "anna@example.org", authorization(), true);
        // Only cartPrice gets the 401. The following logout is still answered with a signed "{}".
        status = 401;
        CartPriceRequestBody body = new CartPriceRequestBody();
        body.getCart().addProduct(freshProduct());

        assertEquals("error 401", price(CartPriceRequest.getInstance(context, body, CartPriceRequest.AUTH_REQUIRED)));
        // The logout happens after the error has reached the callback, so this waits until the
        // listener has set the reference.
        awaitAnswer(loggedOut);

        assertEquals(true, loggedOut.get());
        // The logout still carried the customer's token. The asserts below show the authorization
        // was cleared only afterwards.
        assertEquals(Arrays.asList("POST cartPrice Bearer tok-1", "POST logout Bearer tok-1"), seen);
        assertEquals(MobileShopAuthType.NONE, MobileShopSession.getAuthType(context));
        assertNull(MobileShopSession.getAuthorization(context));
    }

    @Test
    public void aStoredLoginTheBackendNoLongerOffersIsLoggedOut() {
        AtomicReference<Boolean> loggedOut = startSession();
        MobileShopSession.login(context, "anna@example.org", authorization(), true);
        // The app starts again (nothing cached) with a backend that has dropped native login.
        ReflectionHelpers.setStaticField(MobileShopSession.class, "sAuthType", null);
        // A backend with an empty licence list, so native login is no longer offered.
        useBackend("");

        // Asking for the auth type is what ends the stored login here: the listener then hears the
        // logout, which is awaited next.
        assertEquals(MobileShopAuthType.NONE, MobileShopSession.getAuthType(context));
        awaitAnswer(loggedOut);

        assertEquals(true, loggedOut.get());
        assertNull(MobileShopSession.getAuthorization(context));
    }

    @Test
    public void theTicketListSplitsTicketsAtTheEndTheyShow() {
        // The shop's clock as before any server answer: an answer of an earlier test is extrapolated with Robolectric's
        // boot clock, which starts again with each test.
        ReflectionHelpers.setStaticField(ServiceUtils.class, "lastServerTime", new TimeIndex(0, 0));
        // Worked case: running (begins 1h ago, ends in 1h) and coming (begins in 1h) are valid,
        // with running first because it starts earlier. ended ended 2h ago. shown-ended runs until
        // 5h from now but shows its end 10 minutes ago, so it is expired. It comes before ended
        // because it started later (1h ago against 3h ago).
        long now = System.currentTimeMillis();
        long hour = 3_600_000L;
        Map<String, BaseTicket> tickets = new LinkedHashMap<>();
        tickets.put("coming", ticket(now + hour, now + 2 * hour, -1));
        tickets.put("ended", ticket(now - 3 * hour, now - 2 * hour, -1));
        tickets.put("running", ticket(now - hour, now + hour, -1));
        // Valid for hours more, but shown as ended ten minutes ago.
        tickets.put("shown-ended", ticket(now - hour, now + 5 * hour, now - hour / 6));
        // The map keys become the tickets' purchase ids, which ids() reads back.
        TicketStorageHelper.storeTickets(context, tickets);
        try {
            // A customer's list (not a guest's): valid ones in order of their start, expired ones latest start first.
            assertEquals("[running, coming]", ids(tab(TicketListTabId.VALID)));
            assertEquals("[shown-ended, ended]", ids(tab(TicketListTabId.EXPIRED)));
        } finally {
            // Both the meta rows and the ticket rows are deleted by the same ids, so no rows are
            // left for other tests using the same database.
            List<String> ids = new ArrayList<>(tickets.keySet());
            new TicketMetaPeer(DatabaseProvider.getInstance(context)).deleteByPurchaseIds(ids);
            new TicketPeer(DatabaseProvider.getInstance(context)).deleteTickets(ids);
        }
    }

    /**
     * Closes the previous backend first, registers one named "shop-rules" with the given licences,
     * then has BackendManager load the backends again.
     */
    private void useBackend(String licenses) {
        ShopServer.closeBackend();
        ShopServer.useShopBackend(server, "shop-rules", licenses);
        BackendManager.initBackends(context);
    }

    /** The shop library for this application (its first step in TickeosLibraryInternal.init); the listener hears the logout end. */
    private AtomicReference<Boolean> startSession() {
        // WorkManager can be initialized only once per process, so later calls skip this.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        // Resetting the flag makes initialize run again against this test's application.
        ReflectionHelpers.setStaticField(MobileShopLibraryFactory.class, "isInitialized", false);
        MobileShopLibraryFactory.INSTANCE.initialize(context);
        // Stays null until onUserLoggedOut sets it to true. onUserLoggedIn is left empty so the
        // login in each test changes nothing.
        AtomicReference<Boolean> loggedOut = new AtomicReference<>();
        MobileShopSession.setOnSessionChangedListener(new OnSessionChangedListener() {
            @Override
            public void onUserLoggedIn() {
            }

            @Override
            public void onUserLoggedOut() {
                loggedOut.set(true);
            }
        });
        return loggedOut;
    }

    private static List<Authorization> authorization() {
        // A single customer authorization whose header is "Authorization: Bearer tok-1". answer
        // records that header as "Bearer tok-1".
        return Arrays.asList(GsonUtils.getGson().fromJson("[{\"name\":\"customer\",\"type\":\"token\",\"header\":"
                + "{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]", Authorization[].class));
    }

    private static CartProduct freshProduct() {
        CartProduct product = new CartProduct();
        product.setGuid("day");
        // Stamps the product with the time it was updated in the cart.
        product.setUpdatedInCartTime();
        return product;
    }

    /** Prices the cart as the product screen does: "login" when it asks for one, else the price or the error. */
    private String price(CartPriceRequest request) {
        // Set by exactly one of onSuccess, onError or doAuth, whichever the handler calls.
        AtomicReference<String> outcome = new AtomicReference<>();
        new RequestHandler<CartPriceResponse>(new RequestResultCallback<CartPriceResponse>() {
            @Override
            public void onSuccess(CartPriceResponse data) {
                outcome.set("price " + data.getCart().getTotalPrice());
            }

            @Override
            public void onError(HttpResponseStatus httpResponseStatus) {
                outcome.set("error " + httpResponseStatus.getStatusCode());
            }
        }) {
            @Override
            protected void doAuth() {
                // Reached when the request asks for a login, as in the voucher test, where no
                // request is sent.
                outcome.set("login");
            }
        }.executeWithName(request, "ShopRulesTest");
        // The handler answers asynchronously, so this waits until one of the three callbacks has
        // set the outcome.
        awaitAnswer(outcome);
        return outcome.get();
    }

    /** A customer's ticket as the shop sends it: its meta is a JSON text of its own. */
    private static BaseTicket ticket(long begin, long end, long shownEnd) {
        // Sentinel values such as -1 go in unquoted, since begin, end and shownEnd are plain
        // numbers.
        String meta = "{\"title\":\"Day ticket\",\"validity_begin\":" + begin + ",\"validity_end\":" + end
                + ",\"display_valid_end\":" + shownEnd + "}";
        // toJson turns the meta text into a quoted, escaped JSON string, so the ticket's meta
        // field holds a string and not a nested object.
        return GsonUtils.getGson().fromJson("{\"meta\":" + GsonUtils.getGson().toJson(meta) + "}", BaseTicket.class);
    }

    /** The tab's tickets as the list fragment loads them for a customer. */
    private List<BaseTicketMeta> tab(TicketListTabId tabId) {
        TicketListFragment fragment = new TicketListFragment();
        // Injection fills fragment.viewModelFactoryProvider, which the view model's factory below
        // needs.
        DaggerMainComponent.factory().create(context).inject(fragment);
        // A set-up activity gives the view model a store to live in.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        TicketListViewModel viewModel = new ViewModelProvider(activity, TicketViewModelModule.Companion.provideFactory(
                fragment.viewModelFactoryProvider, tabId)).get(TicketListViewModel.class);
        AtomicReference<List<BaseTicketMeta>> shown = new AtomicReference<>();
        // observeForever needs no lifecycle. The first list loadTickets posts is the one returned.
        viewModel.getTickets().observeForever(shown::set);
        viewModel.loadTickets(false);
        awaitAnswer(shown);
        return shown.get();
    }

    private static String ids(List<BaseTicketMeta> tickets) {
        List<String> ids = new ArrayList<>();
        for (BaseTicketMeta ticket : tickets) {
            ids.add(ticket.getPurchaseId());
        }
        return ids.toString();
    }

    /** The shop's side: notes each request (with the authorization it carried) and answers as set. */
    private void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String authorization = header(exchange, "Authorization");
        // header gives an empty string when the request has no Authorization, so guest requests
        // are recorded without a suffix.
        seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(ROUTE.length())
                + (authorization.isEmpty() ? "" : " " + authorization));
        // Only cartPrice gets the set error status, with no body. Logout is still answered
        // normally.
        if (status != 200 && exchange.getRequestURI().getPath().endsWith("cartPrice")) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        } else if (forged) {
            byte[] response = PRICE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // A signature header not made by sendSigned, so the client's signature check fails on
            // a body that is otherwise valid.
            exchange.getResponseHeaders().set("X-Api-Signature", "0badc0de");
            exchange.sendResponseHeaders(200, response.length);
            exchange.getResponseBody().write(response);
            exchange.close();
        } else {
            // Logout gets an empty JSON object, and every other path gets the price.
            sendSigned(exchange, exchange.getRequestURI().getPath().endsWith("logout") ? "{}" : PRICE);
        }
    }
}
