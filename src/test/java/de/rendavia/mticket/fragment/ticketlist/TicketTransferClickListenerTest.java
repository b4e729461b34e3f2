/*
 * Stores one guest ticket locally and shows it through the valid tab's view model. Then it runs
 * the transfer click listener against a loopback server that answers every claim with the same
 * single new ticket. The server's answer method logs each request with its method, whether its
 * signature matched and whether it carried the anonymous header, and signs a fixed body. After the
 * claim the view model loads again and must show only the new ticket; await drives the main looper
 * until the observed LiveData has emitted a given number of lists. The JVM's default TLS socket
 * factory is the loopback one during the test and is restored in finally, along with the backend
 * and the server.
 */
package de.rendavia.mticket.fragment.ticketlist;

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
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.di.product.DaggerMainComponent;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.ticket.ClaimTicketCallback;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Moving a ticket to this device from the ticket list: the shop hands back the claimed ticket, which takes the old one's place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketTransferClickListenerTest {

    /**
     * The path that the request signature is computed over.
     */
    private static final String PATH = "/index.php/mobileService/claimTicket";

    @Test
    public void theClaimedTicketReplacesTheTransferredOneInTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        // One day ahead (86,400,000 ms), so both tickets' validity_end lies in the future while
        // the test runs.
        long end = System.currentTimeMillis() + 86_400_000L;
        // The answer body is fixed at setup: a message and a tickets map keyed by the new ticket's
        // id.
        server.createContext(PATH, exchange -> answer(exchange, seen, "{\"message\":\"Ticket moved\",\"tickets\":{\"new-1\":"
                + ticketJson("new-1", end) + "}}"));
        server.start();
        // Kept so finally can restore the JVM-wide default after the test.
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Makes the listener's HTTPS connections use the loopback server's TLS context.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            // Behind the licence check: the backend it would hand over (guest checkout), served by the shop server on loopback.
            useOldShopBackend(server, "shop", "\"mobileShop.GuestCheckout\"");
            BackendManager.initBackends(context);
            // A guest session, matching the anonymous tickets and the anonymous header the claim
            // is expected to send.
            MobileShopSession.setAnonymous(context, true);
            // old-1 is parsed from the same JSON shape the shop sends, then stored as the only
            // local ticket.
            TicketStorageHelper.storeTickets(context, Collections.singletonMap("old-1",
                    GsonUtils.getGson().fromJson(ticketJson("old-1", end), BaseTicket.class)));

            // The valid tab of the list, as the fragment builds it, for a guest (anonymous tickets).
            TicketListFragment fragment = new TicketListFragment();
            // Injection gives the fragment its viewModelFactoryProvider; the fragment itself is
            // never attached.
            DaggerMainComponent.factory().create(context).inject(fragment);
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            // The view model belongs to a bare activity and gets the factory for the VALID tab.
            TicketListViewModel viewModel = new ViewModelProvider(activity, TicketViewModelModule.Companion.provideFactory(
                    fragment.viewModelFactoryProvider, TicketListTabId.VALID)).get(TicketListViewModel.class);
            // observeForever needs no lifecycle owner; every emission is appended, so await can
            // count them.
            List<List<BaseTicketMeta>> shown = new ArrayList<>();
            viewModel.getTickets().observeForever(shown::add);
            viewModel.loadTickets(true);
            // The first emission holds only the stored ticket.
            assertEquals("[old-1]", ids(await(shown, 1)));

            // The user confirms the transfer dialog of the old ticket.
            AtomicReference<String> outcome = new AtomicReference<>();
            // The listener gets the first ticket of the first emission, and onClick is called
            // directly with no dialog, as the confirm button would call it.
            new TicketTransferClickListener(context, shown.get(0).get(0), new ClaimTicketCallback() {
                @Override
                public void onClaiming() {
                }

                @Override
                public void onClaimed(String successMessage, String errorMessage) {
                    // Records both messages; "null" in the result shows that no error message
                    // came.
                    outcome.set(successMessage + "/" + errorMessage);
                }
            }).onClick(null, 0);
            awaitAnswer(outcome);

            // The shop got a signed guest claim for the old ticket; the list now holds the claimed one only.
            assertEquals("Ticket moved/null", outcome.get());
            // One POST, signed, sent with the anonymous header, whose body names the old ticket.
            assertEquals(Collections.singletonList("POST signed anonymous {\"ticket_id\":\"old-1\"}"), seen);
            viewModel.loadTickets(true);
            // The second emission, after the reload, holds only the claimed ticket.
            assertEquals("[new-1]", ids(await(shown, 2)));
        } finally {
            closeBackend();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    /** A guest ticket valid until end, as the shop sends it: its meta is a JSON text of its own. */
    private static String ticketJson(String id, long end) {
        // The meta is built as a JSON text with validity from 0 to end.
        String meta = "{\"purchase_id\":\"" + id + "\",\"title\":\"Day ticket\",\"anonymous\":true,\"validity_begin\":0,"
                + "\"validity_end\":" + end + "}";
        // toJson turns the meta text into a quoted, escaped JSON string, so "meta" arrives as a
        // string member, not as an object.
        return "{\"ticket_id\":\"" + id + "\",\"meta\":" + GsonUtils.getGson().toJson(meta) + "}";
    }

    private static List<BaseTicketMeta> await(List<List<BaseTicketMeta>> shown, int count) {
        // Waits at most 10 seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        // Runs the pending main-looper tasks first, then advances the looper in 50 ms steps until
        // enough emissions have arrived or the deadline passes.
        shadowOf(Looper.getMainLooper()).idle();
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // Fails with a message naming the count when it was not reached.
        assertTrue("list " + count + " not shown", shown.size() >= count);
        // Returns the count-th emission, for example index 1 for count 2.
        return shown.get(count - 1);
    }

    /**
     * Purchase ids in list order, formatted by List.toString, for example "[old-1]".
     */
    private static String ids(List<BaseTicketMeta> tickets) {
        List<String> ids = new ArrayList<>();
        for (BaseTicketMeta ticket : tickets) {
            ids.add(ticket.getPurchaseId());
        }
        return ids.toString();
    }

    /** The shop's side: checks the request signature and signs its answer, both with the shared API key. */
    private static void answer(HttpExchange exchange, List<String> seen, String body) throws java.io.IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Computed over the body, PATH and the Authorization header as received.
        String signed = requestSignature(exchange, request, PATH, header(exchange, "Authorization"));
        seen.add(exchange.getRequestMethod()
                + (signed.equals(header(exchange, "X-Api-Signature")) ? " signed" : " unsigned")
                + ("1".equals(header(exchange, "X-TICKeos-Anonymous")) ? " anonymous " : " ") + request);
        // Every claim gets the same signed body.
        sendSigned(exchange, body);
    }
}
