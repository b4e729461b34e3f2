/*
 * Drives a receipt request end to end under Robolectric: a loopback HTTPS server plays the shop, a
 * stored ticket supplies the purchase, and the shop host opens directly on the receipt screen.
 * Clicking continue must post the purchase id and customer code to requestReceipt, hand the
 * answered PDF URL to the download manager and then remove the receipt fragment. The ticket is
 * inserted before the host opens, because the test only clicks once the screen has loaded it. Host
 * and server are closed in finally.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Request a receipt: the shop's host opened on the receipt screen for a stored ticket's purchase, as the
 * ticket screen's menu opens it; its continue button (download chosen) sends the purchase to the shop's
 * requestReceipt, and the answer's PDF is handed to the download manager before the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiptViewModelTest {

    @Test
    public void requestsTheReceiptOfTheTicketsPurchase() throws Exception {
        // Holds the raw request body the shop received; it is set on the server thread and read on
        // the test thread.
        AtomicReference<String> sent = new AtomicReference<>();
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/index.php/mobileService/requestReceipt")) {
                sent.set(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                // The receipt URL in this answer is the one the test later expects in the download
                // request.
                ShopServer.sendSigned(exchange, "{\"receipt\":[{\"url\":\"https://127.0.0.1/receipt/Shop1234.pdf\"}]}");
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            // Points the shop client at this server and its TLS context before any screen opens.
            ShopServer.useShopServer(server, tls, "");
            // the ticket of the purchase, as the ticket sync stored it
            Ticket3 ticket = new Ticket3();
            ticket.setMetaId("Shop1234");
            ticket.setPurchaseId("Shop1234");
            ticket.setCustomerCode("C-9");
            ticket.setDistributionMethod("ticket");
            ticket.setTitle("Day ticket");
            long now = System.currentTimeMillis();
            // 3_600_000 ms is one hour, so validity runs from an hour ago to an hour ahead and the
            // ticket is current; it was bought two hours ago.
            ticket.setValidityBegin(now - 3_600_000L);
            ticket.setValidityEnd(now + 3_600_000L);
            ticket.setPurchaseDatetime(now - 7_200_000L);
            TicketMetaRepository tickets = ServiceLocator.get(RuntimeEnvironment.getApplication()).getTicketRepository();
            // runBlocking bridges to the suspending insert, so the ticket is stored before the
            // host is opened.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tickets.insertTicket(ticket, c));
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.getExtras().putString(ReceiptFragment.ARG_PURCHASE_ID, "Shop1234");
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_REQUEST_RECEIPT);
            controller = ShopServer.openHost(builder);
            TickeosActivity activity = controller.get();
            AtomicReference<ReceiptFragment> screen = new AtomicReference<>();
            // Polls the main looper until the fragment exists, is resumed and holds its ticket, so
            // the click cannot run before the stored purchase is loaded.
            awaitMain(() -> {
                screen.set((ReceiptFragment) activity.getSupportFragmentManager().findFragmentByTag("ReceiptFragment"));
                return screen.get() != null && screen.get().isResumed() && screen.get().ticket != null;
            });

            screen.get().requireView().findViewById(R.id.btn_continue).performClick();
            DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            awaitMain(() -> shadowOf(downloads).getRequestCount() > 0);

            // The request body carries only the purchase id and customer code taken from the
            // stored ticket.
            assertEquals("{\"tickets\":[{\"purchase_id\":\"Shop1234\",\"customer_code\":\"C-9\"}]}", sent.get());
            assertEquals("https://127.0.0.1/receipt/Shop1234.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
            // The fragment is removed only after the download is queued, so the test waits for it
            // to go rather than asserting at once.
            awaitMain(() -> activity.getSupportFragmentManager().findFragmentByTag("ReceiptFragment") == null);
            assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("ReceiptFragment"));
        } finally {
            ShopServer.closeHost(controller, server);
        }
    }
}
