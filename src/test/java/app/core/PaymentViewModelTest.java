/*
 * Tests the payment-method screens of the shop host against a local HTTPS server from ShopServer,
 * which answers signed JSON. Each handler appends every payment_method call as its action name
 * plus body to a synchronized list, and the last assertion compares that list with the expected
 * calls in order. The two screen tests store a login and open the host through a
 * LibraryIntentBuilder. They then poll the main looper until the list fragment's RecyclerView
 * shows the expected number of rows, and act on rows, boxes and menus. The third test only decodes
 * one listed method. Each finally block logs the session out and closes host and server.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.login.Authorization;
import eos.uptrade.ui_components.EosUiListItemPayment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Payment methods: the shop's host opened on the payment methods screen for a logged-in customer, as the
 * library's intent opens it, lists the stored methods from the shop's payment_method/list; ticking one's default box
 * sets it as default through payment_method/set_default and the list shows it ticked. A new method is added with the
 * parameters its screen asks for (payment_method/add) and a stored one removed through its screen's menu
 * (payment_method/remove), the list asked again after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentViewModelTest {

    /**
     * Prefix of every payment-method endpoint; what follows it (list, set_default, add, remove)
     * names the call in the recorded log.
     */
    private static final String PATH = "/index.php/mobileService/payment_method/";

    /**
     * Builds one stored method's JSON with method equal to id; customerDefault decides which row
     * the list shows ticked, e.g. method("sepa-1", "SEPA", true) is a stored, deletable method
     * that is the customer default.
     */
    private static String method(String id, String name, boolean customerDefault) {
        return "{\"id\":\"" + id + "\",\"method\":\"" + id + "\",\"provider\":\"payone\",\"name\":\"" + name
                + "\",\"hint_text\":\"\",\"stored\":true,\"storable\":true,\"storable_standalone\":true,"
                + "\"customer_default\":" + customerDefault + ",\"deletable\":true,\"type\":\"stored\",\"default_settable\":true}";
    }

    @Test
    public void listsTheStoredMethodsAndSetsTheChosenOneAsDefault() throws Exception {
        // Synchronized because the server thread appends while the test thread reads its size and
        // contents.
        List<String> received = Collections.synchronizedList(new ArrayList<>());
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Other paths get 404 without being recorded, so only payment-method calls reach the
            // log.
            if (!path.startsWith(PATH)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // A list call has an empty body, so it is recorded as "list " with a trailing space,
            // as the expected log spells it.
            received.add(path.substring(PATH.length()) + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // The default flips with the call: list answers mark SEPA default, the set_default
            // answer marks Visa instead.
            String sepa = method("sepa-1", "SEPA", !path.endsWith("set_default"));
            String visa = method("visa-1", "Visa", path.endsWith("set_default"));
            // The set_default answer also carries the changed method under "method"; every other
            // call returns only the list.
            ShopServer.sendSigned(exchange, (PATH + "set_default").equals(path) ? "{\"method\":" + visa + ",\"methods\":[" + sepa + "," + visa + "]}"
                    : "{\"methods\":[" + sepa + "," + visa + "]}");
        });
        server.start();
        // Stays null if opening fails before it is assigned, and is handed to closeHost as it is.
        ActivityController<TickeosActivity> controller = null;
        try {
            // Points the library at this server and its TLS context before any host is opened.
            ShopServer.useShopServer(server, tls, "\"mobileShop.NativeLogin\"");
            // the customer logged in earlier
            ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"header\"}]");
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_PAYMENT_METHODS_SCREEN);
            controller = ShopServer.openHost(builder);
            TickeosActivity activity = controller.get();
            // One-element array so the polling lambda can hand out the view; captured locals must
            // stay effectively final.
            RecyclerView[] list = new RecyclerView[1];
            awaitMain(() -> {
                PaymentListFragment screen = (PaymentListFragment) activity.getSupportFragmentManager().findFragmentByTag("PaymentListFragment");
                // On early polls the fragment or its view may not exist yet; null keeps the wait
                // going.
                list[0] = screen == null || screen.getView() == null ? null : screen.requireView().findViewById(R.id.storedPaymentList);
                // Two children means both stored methods are bound to rows.
                return list[0] != null && list[0].getChildCount() == 2;
            });
            // SEPA is first and ticked because the list answer marks it as customer default.
            assertEquals("SEPA", ((EosUiListItemPayment) list[0].getChildAt(0)).getHeadlineText().toString());
            assertTrue(((EosUiListItemPayment) list[0].getChildAt(0)).isChecked());

            // the customer ticks Visa's default box
            ((CheckBox) list[0].getChildAt(1).findViewById(R.id.eos_ui_list_item_payment_card_checkbox)).performClick();
            // Waits until the set_default call is recorded and the Visa row shows ticked from its
            // answer.
            awaitMain(() -> received.size() == 2 && ((EosUiListItemPayment) list[0].getChildAt(1)).isChecked());

            // Exactly two calls: the first list and set_default with Visa's id; any other payment
            // call would break this.
            assertEquals(List.of("list ", "set_default {\"id\":\"visa-1\"}"), received);
            assertTrue(((EosUiListItemPayment) list[0].getChildAt(1)).isChecked());
        } finally {
            // Logs the shop session out so this test's login does not reach other tests.
            ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession().logout();
            ShopServer.closeHost(controller, server);
        }
    }

    @Test
    public void addsANewMethodWithItsParametersAndRemovesAStoredOne() throws Exception {
        List<String> received = Collections.synchronizedList(new ArrayList<>());
        // Server-side state: add sets it, remove clears it, every other call keeps it.
        AtomicBoolean visaStored = new AtomicBoolean();
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(PATH)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // Calls without this bearer token return here unrecorded, so the expected log also
            // shows that each call carried the token.
            if (!ShopServer.authorized(exchange, "Bearer tok-1")) {
                return;
            }
            received.add(path.substring(PATH.length()) + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // Traced over the expected calls: list false, add true, list true, remove false, list
            // false.
            visaStored.set(path.endsWith("add") || visaStored.get() && !path.endsWith("remove"));
            // a stored method's screen shows its (here empty) layout blocks
            String storedVisa = method("visa-1", "Visa", false).replaceFirst("}$", ",\"layout_blocks\":[]}");
            // The unstored Visa is not deletable, has an additional step and one required text
            // field named holder in the payment_method request block; that field is what the
            // parameter screen shows.
            String visa = visaStored.get() ? storedVisa : "{\"id\":\"visa-1\",\"method\":\"visa\","
                    + "\"provider\":\"payone\",\"name\":\"Visa\",\"hint_text\":\"\",\"stored\":false,\"storable\":true,"
                    + "\"storable_standalone\":true,\"customer_default\":false,\"deletable\":false,\"type\":\"visa\",\"default_settable\":false,\"has_additional_step\":true,"
                    + "\"layout_blocks\":[{\"headline\":\"Card\",\"fields\":[{\"type\":\"payment_property\",\"label\":\"Card holder\","
                    + "\"name\":\"holder\",\"request_block\":\"payment_method\",\"content\":{\"type\":\"text\",\"required\":true}}]}]}";
            // SEPA is stored and default in every answer, so the stored list has one row without
            // Visa and two with it.
            String methods = "[" + method("sepa-1", "SEPA", true) + "," + visa + "]";
            // List answers carry only the methods; add and remove also return the stored Visa
            // under "method".
            ShopServer.sendSigned(exchange, path.endsWith("list") ? "{\"methods\":" + methods + "}"
                    : "{\"method\":" + storedVisa + ",\"methods\":" + methods + "}");
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            ShopServer.useShopServer(server, tls, "\"mobileShop.NativeLogin\"");
            // A token login whose Authorization header value is the one the handler's check
            // expects.
            String login = "[{\"name\":\"customer\",\"type\":\"token\",\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]";
            ShopServer.storedLogin(login);
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_PAYMENT_METHODS_SCREEN);
            controller = ShopServer.openHost(builder);
            TickeosActivity activity = controller.get();
            // the old shop's payment screens send with the old session's login
            de.rendavia.mticket.session.MobileShopSession.login(activity, "anna@example.org", GsonUtils.getGson().fromJson(login,
                    new TypeToken<List<Authorization>>() { }.getType()), true);
            // Before the add, the available list holds only the unstored Visa.
            RecyclerView available = awaitList(activity, R.id.availablePaymentList, 1);

            // Visa, not stored yet, asks for its card holder on the parameter screen, and is stored
            available.getChildAt(0).performClick();
            // Waits until the parameter area contains a text field built from the layout block.
            awaitMain(() -> editText(activity.findViewById(R.id.tickeos_payment_parameter_inflation_area)) != null);
            EditText holder = editText(activity.findViewById(R.id.tickeos_payment_parameter_inflation_area));
            // The field is focused and left again around setting the text, as typing would, before
            // the navigation button submits the screen.
            holder.requestFocus();
            holder.setText("Anna Muster");
            holder.clearFocus();
            activity.findViewById(R.id.tickeos_navigation_button).performClick();
            // After the add the stored list has two rows, SEPA and then the now stored Visa.
            RecyclerView stored = awaitList(activity, R.id.storedPaymentList, 2);
            assertEquals("Visa", ((EosUiListItemPayment) stored.getChildAt(1)).getHeadlineText().toString());

            // the stored Visa opened and removed through its menu
            stored.getChildAt(1).performClick();
            Toolbar toolbar = activity.findViewById(R.id.tickeos_toolbar);
            // The delete item may exist before it is shown, so the wait requires it to be visible
            // too.
            awaitMain(() -> toolbar.getMenu().findItem(R.id.action_delete) != null && toolbar.getMenu().findItem(R.id.action_delete).isVisible());
            // performIdentifierAction returns true only when the item's action was handled.
            assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0));
            // Back on the list after the removal, only SEPA is stored.
            awaitList(activity, R.id.storedPaymentList, 1);

            // Each change is followed by a fresh list call, and the add body nests the holder
            // under payment_method, the request block the field names.
            assertEquals(List.of("list ", "add {\"id\":\"visa-1\",\"payment_method\":{\"holder\":\"Anna Muster\"}}", "list ",
                    "remove {\"id\":\"visa-1\"}", "list "), received);
        } finally {
            ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession().logout();
            // Also removes the credentials the session stored, calling deleteCredentials through
            // reflection.
            ReflectionHelpers.callStaticMethod(de.rendavia.mticket.session.MobileShopSession.class, "deleteCredentials",
                    ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
            ShopServer.closeHost(controller, server);
        }
    }

    @Test
    public void aListedMethodWithNullOptionalFieldsIsRead() {
        // a method as the shop lists it, its logo url and additional step sent as null
        String json = method("sepa-1", "SEPA", true).replaceFirst("}$", ",\"logo_url\":null,\"has_additional_step\":null}");
        // Decoding throws if the null logo url or additional step is rejected, so reading the name
        // proves the whole object was read.
        PaymentDto dto = kotlinx.serialization.json.Json.Default.decodeFromString(PaymentDto.Companion.serializer(), json);
        assertEquals("SEPA", dto.getName());
    }

    /** The payment screen's list with that id once it shows that many methods. */
    private static RecyclerView awaitList(TickeosActivity activity, int id, int count) {
        RecyclerView[] list = new RecyclerView[1];
        awaitMain(() -> {
            PaymentListFragment screen = (PaymentListFragment) activity.getSupportFragmentManager().findFragmentByTag("PaymentListFragment");
            // Requires the fragment to be resumed, not just to have a view, so a list on a screen
            // being left is not taken.
            list[0] = screen == null || !screen.isResumed() ? null : screen.requireView().findViewById(id);
            return list[0] != null && list[0].getChildCount() == count;
        });
        // Checked again after the wait so a count that never reached the target fails here with
        // both numbers.
        assertEquals(count, list[0].getChildCount());
        return list[0];
    }

    /** The first text field in the view. */
    private static EditText editText(View view) {
        // Depth-first: the view itself first, then each child in order; null if the subtree has no
        // EditText.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof test in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
