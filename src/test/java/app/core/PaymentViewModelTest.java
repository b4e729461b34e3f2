package app.core;

import static app.core.AccountStart.awaitMain;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import eos.uptrade.ui_components.EosUiListItemPayment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Payment methods (job 33): the shop's host opened on the payment methods screen for a logged-in customer, as the
 * library's intent opens it, lists the stored methods from the shop's payment_method/list; ticking one's default box
 * sets it as default through payment_method/set_default and the list shows it ticked.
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
        List<String> received = Collections.synchronizedList(new ArrayList<>());
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(PATH)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            received.add(path.substring(PATH.length()) + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String sepa = method("sepa-1", "SEPA", !path.endsWith("set_default"));
            String visa = method("visa-1", "Visa", path.endsWith("set_default"));
            ShopServer.sendSigned(exchange, (PATH + "set_default").equals(path) ? "{\"method\":" + visa + ",\"methods\":[" + sepa + "," + visa + "]}"
                    : "{\"methods\":[" + sepa + "," + visa + "]}");
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            ShopServer.useShopServer(server, tls, "\"mobileShop.NativeLogin\"");
            // the customer logged in earlier
            ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"header\"}]");
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_PAYMENT_METHODS_SCREEN);
            controller = ShopServer.openHost(builder);
            TickeosActivity activity = controller.get();
            RecyclerView[] list = new RecyclerView[1];
            awaitMain(() -> {
                PaymentListFragment screen = (PaymentListFragment) activity.getSupportFragmentManager().findFragmentByTag("PaymentListFragment");
                list[0] = screen == null || screen.getView() == null ? null : screen.requireView().findViewById(R.id.storedPaymentList);
                return list[0] != null && list[0].getChildCount() == 2;
            });
            assertEquals("SEPA", ((EosUiListItemPayment) list[0].getChildAt(0)).getHeadlineText().toString());
            assertTrue(((EosUiListItemPayment) list[0].getChildAt(0)).isChecked());

            // the customer ticks Visa's default box
            ((CheckBox) list[0].getChildAt(1).findViewById(R.id.eos_ui_list_item_payment_card_checkbox)).performClick();
            awaitMain(() -> received.size() == 2 && ((EosUiListItemPayment) list[0].getChildAt(1)).isChecked());

            assertEquals(List.of("list ", "set_default {\"id\":\"visa-1\"}"), received);
            assertTrue(((EosUiListItemPayment) list[0].getChildAt(1)).isChecked());
        } finally {
            ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession().logout();
            ShopServer.closeHost(controller, server);
        }
    }
}
