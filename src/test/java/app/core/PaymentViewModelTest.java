package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.viewModelFactory;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.utils.CoDispatchersImpl;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.SSLContext;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/**
 * Payment methods (job 33): in standalone mode the payment view model lists the customer's stored
 * methods from the shop's payment_method/list and sets a chosen one as default through
 * payment_method/set_default, both through PaymentRequestHandlerImpl's ktor client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentViewModelTest {

    private static final String PATH = "/index.php/mobileService/payment_method/";

    private static String method(String id, String name, boolean customerDefault) {
        return "{\"id\":\"" + id + "\",\"method\":\"" + id + "\",\"provider\":\"payone\",\"name\":\"" + name
                + "\",\"hint_text\":\"\",\"stored\":true,\"storable\":true,\"storable_standalone\":true,"
                + "\"customer_default\":" + customerDefault + ",\"deletable\":true,\"type\":\"stored\",\"default_settable\":true}";
    }

    @Test
    public void listsTheStoredMethodsAndSetsTheChosenOneAsDefault() throws Exception {
        Map<String, String> received = new ConcurrentHashMap<>();
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            received.put(path, new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String sepa = method("sepa-1", "SEPA", !path.endsWith("set_default"));
            String visa = method("visa-1", "Visa", path.endsWith("set_default"));
            byte[] body = ((PATH + "set_default").equals(path) ? "{\"method\":" + visa + ",\"methods\":[" + sepa + "," + visa + "]}"
                    : "{\"methods\":[" + sepa + "," + visa + "]}").getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders((PATH + "list").equals(path) || (PATH + "set_default").equals(path) ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ViewModelStore store = new ViewModelStore();
        try {
            ApiClient2 client = ShopServer.apiClient(server, tls);
            Application app = RuntimeEnvironment.getApplication();
            SharedPrefsWrapper prefs = new SharedPrefsWrapper(app.getSharedPreferences("payment-test", Context.MODE_PRIVATE), new CoDispatchersImpl());
            TimeProvider time = (TimeProvider) Proxy.newProxyInstance(TimeProvider.class.getClassLoader(),
                    new Class<?>[] {TimeProvider.class}, (proxy, m, args) -> null);
            MobileShopSession session = new MobileShopSession(app, prefs, () -> null, () -> null, () -> null, time,
                    new CoDispatchersImpl(), GlobalScope.INSTANCE, new QuickCheckoutPaymentRepository(prefs));
            PaymentViewModel viewModel = new ViewModelProvider(store, viewModelFactory(() -> new PaymentViewModel(
                    new PaymentRequestHandlerImpl(client), new CartContextStorage(app, prefs), (dto, flag, c) -> null, session)))
                    .get(PaymentViewModel.class);

            // PaymentListFragment's standalone mode, collecting the list as its view does
            viewModel.getRefreshFlag().setValue(true);
            FlowKt.launchIn(viewModel.getPaymentList(), ViewModelKt.getViewModelScope(viewModel));
            awaitMain(() -> viewModel.getPaymentList().getValue().size() == 2 || viewModel.getPaymentListState().getValue().hasContent());
            assertNull(viewModel.getPaymentListState().getValue().content);
            List<Payment> payments = viewModel.getPaymentList().getValue();
            assertEquals("sepa-1", payments.get(0).getId());
            assertTrue(payments.get(0).isCustomerDefault());
            assertEquals("Visa", payments.get(1).getName());

            viewModel.setDefaultPayment(payments.get(1));
            awaitMain(() -> viewModel.getAddPaymentState().getValue().hasContent() || viewModel.getPaymentListState().getValue().hasContent());
            assertNull(viewModel.getPaymentListState().getValue().content);
            assertEquals("{\"id\":\"visa-1\"}", received.get(PATH + "set_default"));
            PaymentMethodList list = ((PaymentViewModel.PaymentAction.SetDefault) viewModel.getAddPaymentState().getValue().content).getPaymentMethodList();
            assertEquals("visa-1", list.getMethod().getId());
            assertTrue(list.getMethods().get(1).isCustomerDefault());
            assertEquals(0, (int) viewModel.getLoadingCounter().getValue());
        } finally {
            store.clear();
            server.stop(0);
            RuntimeEnvironment.getApplication().getSharedPreferences("payment-test", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }
}
