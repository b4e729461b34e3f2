package app.core;

import static app.core.AccountStart.awaitMain;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.ShopServer;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Request a receipt (job 37): the receipt screen's continue button (download chosen) sends the
 * ticket's purchase to the shop's requestReceipt through ReceiptRequestHandlerImpl; the view model
 * shows loading meanwhile and hands the answer's receipt, with the PDF's address, to the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiptViewModelTest {

    @Test
    public void requestsTheReceiptOfTheTicketsPurchase() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/index.php/mobileService/requestReceipt", exchange -> {
            sent.set(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = "{\"receipt\":[{\"url\":\"https://127.0.0.1/receipt/Shop1234.pdf\"}]}".getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ViewModelStore store = new ViewModelStore();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // The Application's start up to the licence check creates and registers the shop's component.
        PlannerStart.startBehindTheLicenceCheck("{}");
        try {
            // Behind the licence check: the shop backend it would hand over, served on loopback (no htaccess entries stored).
            ShopServer.useShopBackend(server, "shop", "");
            // the view model as ReceiptFragment gets it from the component's factory
            ReceiptFragment fragment = new ReceiptFragment();
            ServiceLocator.get(RuntimeEnvironment.getApplication()).inject(fragment);
            ReceiptViewModel viewModel = new ViewModelProvider(store, fragment.viewModelFactoryProvider).get(ReceiptViewModel.class);
            Ticket3 ticket = JsonSupport.gson.fromJson("{\"purchase_id\":\"Shop1234\",\"customer_code\":\"C-9\"}", Ticket3.class);

            // as ReceiptFragment.onClick sends it with the download option
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.coDispatchers.getIo(), CoroutineStart.DEFAULT,
                    new ExecuteReceiptRequest(viewModel, ticket, null, null));
            awaitMain(() -> ((ConsumableEvent<?>) viewModel.previewState.getValue()).hasContent());

            assertEquals("{\"tickets\":[{\"purchase_id\":\"Shop1234\",\"customer_code\":\"C-9\"}]}", sent.get());
            ReceiptResponseDto answer = (ReceiptResponseDto) ((ConsumableEvent<?>) viewModel.previewState.getValue()).getContentIfNotHandled();
            assertEquals("https://127.0.0.1/receipt/Shop1234.pdf", answer.getReceipt().get(0).getUrl());
            assertEquals(Boolean.FALSE, viewModel.flag.getValue());
        } finally {
            store.clear();
            ServiceLocator.get(RuntimeEnvironment.getApplication()).release();
            ShopServer.closeBackend();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }
}
