package de.rendavia.mticket.buyticket;

import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openHost;
import static de.rendavia.mticket.ShopServer.runUntil;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.storedLogin;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.core.ActionResult;
import app.core.AuthType;
import app.core.BackendRegistry;
import app.core.MobileShopSession;
import app.core.PaymentListFragment;
import app.core.PreferenceKey;
import app.core.PreferencesHelper;
import app.core.ProductFragment;
import app.core.ProductListFragment2;
import app.core.ProductVoucherFragment;
import app.core.ScheduledWork;
import app.core.ServiceLocator;
import app.core.SummaryFragment;
import app.core.Ticket3;
import app.core.TicketMetaRepository;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.fragment.login.LoginFragment;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiListItemCartProduct;
import eos.uptrade.ui_components.EosUiListItemPayment;
import eos.uptrade.ui_components.EosUiListItemProduct;
import eos.uptrade.ui_components.EosUiTextInput;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import javax.net.ssl.SSLContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shop host's products, behind the licence check, against a loopback shop: the category tree and products that the
 * host's manifest sync fetches listed in the product list, a product priced and bought, and a voucher redeemed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopPurchaseTest {

    private static final String ROUTE = "/index.php/mobileService/";
    private static final String PRODUCT = "{\"identifier\":{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"%s\"},"
            + "\"ticket_name\":\"%s\",\"ticket_matching_name\":\"%s\",\"ticket_description\":\"\",\"sale_date_from\":null,"
            + "\"sale_date_to\":null,\"starting_price\":null,\"currency\":\"EUR\",\"anonymous\":%b,\"next_action\":{\"action\":\"none\"},"
            + "\"instantly_validity_hint\":null,\"divergent_price_hint\":null,\"purchasable_via_timetable\":false,"
            + "\"storable_as_favorite\":false,\"layout_blocks\":[%s]}";
    private static final String SEPA = "{\"id\":\"sepa-1\",\"method\":\"sepa\",\"provider\":\"payone\",\"name\":\"SEPA\","
            + "\"hint_text\":\"\",\"stored\":true,\"storable\":true,\"storable_standalone\":true,\"customer_default\":true,"
            + "\"deletable\":true,\"type\":\"stored\",\"default_settable\":true,\"quick_checkout_supported\":true,\"layout_blocks\":[]}";
    private static final String GOOGLE_PAY = "{\"id\":\"logpay_wallet_google_pay\",\"method\":\"google_pay\",\"provider\":\"logpay\","
            + "\"name\":\"Google Pay\",\"hint_text\":\"\",\"stored\":false,\"storable\":false,\"storable_standalone\":false,"
            + "\"customer_default\":false,\"deletable\":false,\"type\":\"wallet\",\"default_settable\":false,\"quick_checkout_supported\":false,"
            + "\"layout_blocks\":[{\"fields\":[{\"type\":\"payment_property\",\"request_block\":\"payment_method\",\"name\":\"google_pay_payment_data\"}]}]}";
    private static final String GUEST_SEPA = SEPA.replace("\"stored\":true", "\"stored\":false").replace("\"storable_standalone\":true", "\"storable_standalone\":false");
    private static final String CUSTOMER = "{\"headline\":\"Your data\",\"fields\":[{\"type\":\"customer\",\"label\":\"E-mail\",\"name\":\"email\","
            + "\"request_block\":\"customer\",\"content\":{\"type\":\"text\",\"required\":true}}]}";
    private static final String NODE = "{\"product_identifier\":{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"%s\"}}";

    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> priced = Collections.synchronizedList(new ArrayList<>());
    private final List<String> bought = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> boughtBodies = Collections.synchronizedList(new ArrayList<>());
    private String paymentMethods = SEPA;
    private String summary = "";
    private String productBlocks = "";
    private boolean anonymous;
    private SSLContext tls;
    private HttpsServer server;
    private ActivityController<TickeosActivity> controller;

    @Before
    public void startShop() throws Exception {
        tls = loopbackTls();
        server = loopbackServer(tls);
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void closeShop() {
        ServiceLocator.get(RuntimeEnvironment.getApplication()).getSharedPreferences().edit()
                .remove(PreferenceKey.PRODUCT_HASH.key).remove(PreferenceKey.CATEGORIES_TREE.key)
                .remove(PreferenceKey.LAST_MANIFEST_SYNC.key).commit();
        closeHost(controller, server);
    }

    @Test
    public void listsTheCategoryTreeTheShopSendsWithItsProducts() throws Exception {
        TickeosActivity host = openProductList("\"mobileShop.ShowProductList\"");
        row(host, "Single tickets").performClick();
        runUntil(() -> headlines(host).containsAll(List.of("Day ticket", "Week ticket")));
        assertTrue(headlines(host).toString(), headlines(host).containsAll(List.of("Day ticket", "Week ticket")));
        assertTrue(seen.toString(), seen.contains("POST " + ROUTE + "product"));
    }

    @Test
    public void continuePricesTheWidgetsProductAndGoesOnToThePayment() throws Exception {
        summary = "{\"fields\":[{\"type\":\"payment_choice\",\"name\":\"payment_choice\",\"request_block\":\"payment_method\",\"label\":\"Payment\",\"content\":{\"required\":true}}]}";
        MobileShopSession session = loggedInCustomer("\"mobileShop.ShowProductList\",\"mobileShop.NativeLogin\"");
        try {
            FragmentManager fragments = openWidgetProduct();
            ProductFragment product = shown(fragments, ProductFragment.class);
            runUntil(() -> product.getFieldHandler() != null);
            // the cart price answered, the product's price row shows its headline and the shop's 2.90 EUR
            runUntil(() -> product.priceView.getPriceText().toString().contains("2.90"));
            assertEquals(controller.get().getString(R.string.eos_ms_price_headline) + " | Price: €2.90", product.priceView.getHeadlineText() + " | " + product.priceView.getPriceText());
            controller.get().findViewById(R.id.btn_continue).performClick();

            // priced at the shop with the product's identifier, then on to the shop's payment methods
            PaymentListFragment payments = shown(fragments, PaymentListFragment.class);
            assertEquals(seen.toString(), "p-1", identifier(priced.get(0).getAsJsonObject("cart").getAsJsonArray("products").get(0)));
            RecyclerView stored = payments.requireView().findViewById(R.id.storedPaymentList);
            runUntil(() -> stored.getChildCount() == 1);

            // the stored SEPA method picked: the summary, whose buy button asks the customer to confirm the purchase by login
            // back on the summary its buy button sends the purchase with the login and the price's transaction
            stored.getChildAt(0).performClick();
            // the summary's payment row shows the picked method; a tap on it opens the payment list, SEPA picked there again
            View form = shown(fragments, SummaryFragment.class).requireView();
            runUntil(() -> first(form, EosUiListItemPayment.class) != null);
            assertEquals("SEPA", String.valueOf(first(form, EosUiListItemPayment.class).getHeadlineText()));
            ((View) first(form, EosUiListItemPayment.class).getParent()).performClick();
            RecyclerView again = shown(fragments, PaymentListFragment.class).requireView().findViewById(R.id.storedPaymentList);
            runUntil(() -> again.getChildCount() == 1);
            again.getChildAt(0).performClick();
            buyFromTheSummary(fragments);
            runUntil(() -> !bought.isEmpty());
            assertEquals(seen.toString(), "Bearer tok-1 tk-1", bought.get(0));
            // the buy sends the picked method's id
            assertEquals("{\"id\":\"sepa-1\"}", String.valueOf(boughtBodies.get(0).get("payment_method")));

            // the shop's order stored in the logged-in customer's ticket list, the summary closed and the shop back on its first screen
            runUntil(() -> fragments.findFragmentByTag("SummaryFragment") == null);
            assertEquals(null, fragments.findFragmentByTag("SummaryFragment"));
            assertEquals(List.of("t-1"), listedTickets());
        } finally {
            session.logout();
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", null);
        }
    }

    @Test
    public void aGooglePayPurchaseStopsAtTheWalletStandInThatIsNeverReady() throws Exception {
        paymentMethods = GOOGLE_PAY;
        MobileShopSession session = loggedInCustomer("\"mobileShop.ShowProductList\",\"mobileShop.NativeLogin\"");
        try {
            RecyclerView available = continueTheWidgetsProduct().requireView().findViewById(R.id.availablePaymentList);
            FragmentManager fragments = controller.get().getSupportFragmentManager();

            // Google Pay picked from the available methods: the confirmed purchase starts the wallet's payment first, which the stand-in refuses
            runUntil(() -> available.getChildCount() == 1);
            available.getChildAt(0).performClick();
            buyFromTheSummary(fragments);
            runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(controller.get().getString(R.string.eos_ms_tickeos_payment_failed_googlepay), String.valueOf(message.getText()));
            assertEquals(List.of(), bought);
            assertEquals(List.of(), listedTickets());
        } finally {
            session.logout();
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", null);
        }
    }

    @Test
    public void aGuestsPurchaseWithThePrefillBoxTickedKeepsTheGuestsData() throws Exception {
        paymentMethods = GUEST_SEPA;
        summary = CUSTOMER + "," + cartRow("g-1");
        anonymous = true;
        liveBackend("\"mobileShop.ShowProductList\",\"mobileShop.GuestCheckout\",\"mobileShop.PrefillCustomerDataGuestCheckout\"");
        ReflectionHelpers.setField(BackendRegistry.getCurrentBackend(), "backendIsDefault", true);
        MobileShopSession session = ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession();
        try {
            // the anonymous product bought without registration, its payment picked from the available methods
            FragmentManager fragments = openWidgetProduct();
            ProductFragment product = shown(fragments, ProductFragment.class);
            runUntil(() -> product.unregisteredButton.isShown());
            product.unregisteredButton.performClick();
            RecyclerView available = shown(fragments, PaymentListFragment.class).requireView().findViewById(R.id.availablePaymentList);
            runUntil(() -> available.getChildCount() == 1);
            available.getChildAt(0).performClick();

            // the guest's e-mail typed into the summary, the prefill box behind it ticked, then the purchase
            View form = shown(fragments, SummaryFragment.class).requireView();
            runUntil(() -> first(form, EditText.class) != null);
            EditText email = first(form, EditText.class);
            email.requestFocus();
            email.setText("anna@example.org");
            email.clearFocus();
            ViewGroup buttons = form.findViewById(R.id.navigation_button_container);
            runUntil(() -> buttons.getChildAt(0).isEnabled() && first(form, EosUiListItem.class) != null);
            // the cart's row headed by its product's name, the prefill box's description on its own line, not as an error
            assertEquals("Day ticket", String.valueOf(first(form, EosUiListItemCartProduct.class).getHeadlineText()));
            assertEquals(controller.get().getString(R.string.eos_ms_prefill_customer_data_at_unregistered_purchase_summary_description),
                    ((TextView) first(form, EosUiListItem.class).findViewById(R.id.eos_ui_list_item_description)).getText().toString());
            assertEquals("", ((TextView) first(form, EosUiListItem.class).findViewById(R.id.eos_ui_list_item_error)).getText().toString());
            first(form, EosUiListItem.class).performClick();
            assertTrue(first(form, EosUiListItem.class).isChecked());
            buttons.getChildAt(0).performClick();
            runUntil(() -> !bought.isEmpty());

            // bought without a login, with its product (the buy is sent only then), the box's state and the guest's data kept for the next guest
            assertEquals(seen.toString(), List.of(" tk-1"), bought);
            runUntil(() -> PreferencesHelper.getBoolean(controller.get(), PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false));
            assertTrue(PreferencesHelper.getBoolean(controller.get(), PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false));
            assertEquals("{\"email\":\"anna@example.org\"}", PreferencesHelper.getString(controller.get(), PreferenceKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL, null));
        } finally {
            session.storeAuthType(AuthType.NONE);
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", null);
        }
    }

    /** The first view of that type in the view's tree, or null. */
    private static <T extends View> T first(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void theQuickCheckoutBuysTheProductWithTheStoredPayment() throws Exception {
        MobileShopSession session = loggedInCustomer("\"mobileShop.ShowProductList\",\"mobileShop.NativeLogin\",\"mobileShop.QuickCheckout\"");
        try {
            assertEquals(List.of(), listedTickets());
            FragmentManager fragments = openWidgetProduct();
            ProductFragment product = shown(fragments, ProductFragment.class);

            // the product priced as it opens offers the quick buy, which asks the customer to confirm by login
            runUntil(() -> product.quickCheckoutContainer.getQuickBuyButton().isShown());
            assertTrue(product.quickCheckoutContainer.getQuickBuyButton().isShown());
            product.quickCheckoutContainer.getQuickBuyButton().performClick();
            confirmPurchase(fragments);

            // back on the priced product the quick checkout offers the stored SEPA method's quick buy, which sends the purchase
            shown(fragments, ProductFragment.class);
            runUntil(() -> session.isConfirmedPurchase() && product.quickCheckoutContainer.getQuickBuyButton().isShown());
            View quickBuy = product.quickCheckoutContainer.getQuickBuyButton();
            assertTrue(quickBuy.isShown());
            quickBuy.performClick();
            runUntil(() -> !bought.isEmpty());
            assertEquals(seen.toString(), "Bearer tok-1 tk-1", bought.get(0));
            runUntil(() -> !product.isAdded());
            assertEquals(List.of("t-1"), listedTickets());
        } finally {
            session.logout();
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", null);
        }
    }

    @Test
    public void aVoucherCodeFromTheProductListOpensItsProductAndABadOneIsRefused() throws Exception {
        productBlocks = "{\"fields\":[{\"type\":\"personalization_property\",\"request_block\":\"fields\",\"name\":\"birthday\","
                + "\"label\":\"Date of birth\",\"content\":{\"type\":\"date\",\"required\":true}},{\"type\":\"personalization_property\","
                + "\"request_block\":\"fields\",\"name\":\"valid_from\",\"label\":\"Valid from\",\"content\":{\"type\":\"date\",\"required\":true,\"default\":\"2027-01-15\"}}]}";
        TickeosActivity host = openProductList("\"mobileShop.ShowProductList\",\"mobileShop.ProductVoucher\"");
        host.findViewById(R.id.tickeos_product_voucher_button).performClick();
        FragmentManager fragments = host.getSupportFragmentManager();
        ProductVoucherFragment voucher = shown(fragments, ProductVoucherFragment.class);

        redeem(voucher, "BAD");
        runUntil(() -> voucher.voucherInput.getError() != null);
        assertEquals(host.getString(R.string.eos_ms_text_product_voucher_dialog_error_message), String.valueOf(voucher.voucherInput.getError()));

        redeem(voucher, "GOOD");
        ProductFragment product = shown(fragments, ProductFragment.class);
        runUntil(() -> product.getViewModel().getSessionStateFlow().getValue() != null);
        assertEquals("Day ticket", product.getViewModel().getSessionStateFlow().getValue().getTicketName());
        // both codes checked at the shop, then the opened product priced
        runUntil(() -> priced.size() == 3);
        assertEquals(3, priced.size());
        // its date of birth, not picked yet, sent without a date
        assertEquals(null, pricedFields(2).get("birthday"));
        // its valid-from date, served with a default, shown and sent with that date
        List<EosUiListItem> rows = new ArrayList<>();
        collect(product.requireView(), EosUiListItem.class, rows);
        EosUiListItem validFrom = rows.stream().filter(row -> "Valid from".contentEquals(row.getSubtitleText())).findFirst().orElseThrow();
        assertEquals("Jan 15, 2027", String.valueOf(validFrom.getHeadlineText()));
        assertEquals("2027-01-15 00:00:00", pricedFields(2).get("valid_from").getAsString());

        // another valid-from date set in the row's date dialog: the product priced again with it, its price row shows the new amount
        validFrom.performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dates = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EosUiTextInput) dates.findViewById(R.id.input_layout_day)).getEditText().setText("20");
        ((EosUiTextInput) dates.findViewById(R.id.input_layout_month)).getEditText().setText("02");
        ((EosUiTextInput) dates.findViewById(R.id.input_layout_year)).getEditText().setText("2027");
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(() -> priced.size() == 4 && product.priceView.getPriceText().toString().contains("3.40"));
        assertEquals(4, priced.size());
        assertEquals("2027-02-20 00:00:00", pricedFields(3).get("valid_from").getAsString());
        assertEquals("Price: €3.40", String.valueOf(product.priceView.getPriceText()));
    }

    @Test
    public void aProductRemovedFromTheSummaryIsNotBought() throws Exception {
        MobileShopSession session = loggedInCustomer("\"mobileShop.ShowProductList\",\"mobileShop.NativeLogin\",\"mobileShop.MultipleCartProducts\"");
        try {
            // the widget's day ticket put into the cart twice, by two hosts, the shop's summary listing both as cart rows
            continueTheWidgetsProduct();
            closeHostOnly();
            PaymentListFragment payments = continueTheWidgetsProduct();
            runUntil(() -> storedGuids().size() == 2);
            String removed = storedGuids().get(0);
            String remaining = storedGuids().get(1);
            summary = cartRow(removed) + "," + cartRow(remaining);
            RecyclerView stored = payments.requireView().findViewById(R.id.storedPaymentList);
            runUntil(() -> stored.getChildCount() == 1);
            stored.getChildAt(0).performClick();
            FragmentManager fragments = controller.get().getSupportFragmentManager();
            View form = shown(fragments, SummaryFragment.class).requireView();
            List<EosUiListItemCartProduct> rows = new ArrayList<>();
            runUntil(() -> { rows.clear(); collect(form, EosUiListItemCartProduct.class, rows); return rows.size() == 2 && "2".equals(cartCount()); });

            // the first row's delete confirmed with OK: the shop's summary lists the other one only
            rows.get(0).getDeleteProductButton().performClick();
            runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            summary = cartRow(remaining);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            runUntil(() -> storedGuids().size() == 1);
            int afterDelete = priced.size();

            // the cart menu counts the one product left
            runUntil(() -> "1".equals(cartCount()));
            assertEquals("1", cartCount());

            // the purchase, confirmed by login, prices and buys the remaining product only
            buyFromTheSummary(fragments);
            runUntil(() -> !bought.isEmpty());
            List<List<String>> sent = new ArrayList<>();
            new ArrayList<>(priced.subList(afterDelete, priced.size())).forEach(request -> sent.add(pricedGuids(request)));
            assertTrue(sent.toString(), !sent.isEmpty() && sent.stream().allMatch(List.of(remaining)::equals));
        } finally {
            session.logout();
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", null);
        }
    }

    @Test
    public void aStoredCartInAnOlderLayoutIsReadAsAnEmptyCart() {
        // the cart stored by an earlier version, whose request body this version reads as an object
        ServiceLocator.get(RuntimeEnvironment.getApplication()).getSharedPreferences().edit()
                .putString(PreferenceKey.CART_CONTEXT.key, "{\"cartPriceRequestBody\":[]}").commit();
        try {
            assertEquals(List.of(), storedGuids());
        } finally {
            ServiceLocator.get(RuntimeEnvironment.getApplication()).getSharedPreferences().edit().remove(PreferenceKey.CART_CONTEXT.key).commit();
        }
    }

    /** The widget's product opened in a new host and continued: its product stored into the cart, the payment list shown. */
    private PaymentListFragment continueTheWidgetsProduct() throws InterruptedException {
        FragmentManager fragments = openWidgetProduct();
        ProductFragment product = shown(fragments, ProductFragment.class);
        runUntil(() -> product.getFieldHandler() != null);
        controller.get().findViewById(R.id.btn_continue).performClick();
        return shown(fragments, PaymentListFragment.class);
    }

    /** The guids of the stored cart's products. */
    private static List<String> storedGuids() {
        List<String> guids = new ArrayList<>();
        ServiceLocator.get(RuntimeEnvironment.getApplication()).getCartContextStorage().getSettings()
                .getCartPriceRequestBody().getCart().getProducts().forEach(product -> guids.add(product.getGuid()));
        return guids;
    }

    /** The fields of the first product that that cart price request sent. */
    private JsonObject pricedFields(int request) {
        return priced.get(request).getAsJsonObject("cart").getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonObject("fields");
    }

    /** The guids of the products a cart price request sent. */
    private static List<String> pricedGuids(JsonObject request) {
        List<String> guids = new ArrayList<>();
        request.getAsJsonObject("cart").getAsJsonArray("products").forEach(product -> guids.add(product.getAsJsonObject().get("guid").getAsString()));
        return guids;
    }

    /** The summary's block with the cart row of that cart product, as the shop serves it. */
    private static String cartRow(String guid) {
        return "{\"fields\":[{\"type\":\"product\",\"name\":\"" + guid + "\",\"label\":\"Day ticket\",\"content\":{\"price\":2.90,\"currency\":\"EUR\"}}]}";
    }

    /** The count on the cart menu item, or null while the item shows none. */
    private String cartCount() {
        TextView count = controller.get().findViewById(R.id.tickeos_menu_item_cart_quantity);
        return count == null || !count.isShown() ? null : count.getText().toString();
    }

    /** The host opened on its product list, the manifest sync its start enqueued run, the product rows shown. */
    private TickeosActivity openProductList(String licences) throws Exception {
        useShopServer(server, tls, licences);
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setAction(TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
        builder.setTabEnterAction(TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
        controller = openHost(builder);
        TickeosActivity host = controller.get();
        shown(host.getSupportFragmentManager(), ProductListFragment2.class);
        ScheduledWork.start(host, ManifestSyncWorker.class.getName());
        runUntil(() -> headlines(host).contains("Single tickets"));
        assertTrue(seen.toString(), headlines(host).contains("Single tickets"));
        return host;
    }

    /** The customer logged in earlier, on a live backend (as the licence file names its type) with those licences. */
    private MobileShopSession loggedInCustomer(String licences) throws Exception {
        liveBackend(licences);
        return storedLogin("[{\"name\":\"customer\",\"type\":\"token\","
                + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]");
    }

    /** The products synced on a live backend (as the licence file names its type) with those licences, the host closed. */
    private void liveBackend(String licences) throws Exception {
        openProductList(licences);
        closeHostOnly();
        ReflectionHelpers.setField(BackendRegistry.getCurrentBackend(), "backendType", "live");
    }

    /** The host opened on the widget's product. */
    private FragmentManager openWidgetProduct() {
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setProductOrigin(new ActionResult("p-1"), "widget");
        controller = openHost(builder);
        return controller.get().getSupportFragmentManager();
    }

    /** The login screen the purchase opens, the customer's password confirmed there. */
    private static void confirmPurchase(FragmentManager fragments) throws InterruptedException {
        View login = shown(fragments, LoginFragment.class).requireView();
        ((EosUiTextInput) login.findViewById(R.id.tickeos_login_password_input)).getEditText().setText("geheim");
        login.findViewById(R.id.tickeos_login_login_button).performClick();
    }

    /** The summary's buy button, which asks the customer to confirm the purchase by login, then on the summary again the purchase. */
    private static void buyFromTheSummary(FragmentManager fragments) throws InterruptedException {
        SummaryFragment summary = shown(fragments, SummaryFragment.class);
        ViewGroup buttons = summary.requireView().findViewById(R.id.navigation_button_container);
        runUntil(() -> summary.fieldHandler != null && buttons.getChildAt(0).isEnabled());
        buttons.getChildAt(0).performClick();
        confirmPurchase(fragments);
        shown(fragments, SummaryFragment.class);
        runUntil(() -> buttons.getChildAt(0).isEnabled());
        buttons.getChildAt(0).performClick();
    }

    /** The purchases in the logged-in customer's ticket list. */
    private static List<String> listedTickets() throws InterruptedException {
        TicketMetaRepository tickets = ServiceLocator.get(RuntimeEnvironment.getApplication()).getTicketRepository();
        List<?> listed = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(tickets.getQuery(false), c));
        List<String> ids = new ArrayList<>();
        listed.forEach(ticket -> ids.add(((Ticket3) ticket).getPurchaseId()));
        return ids;
    }

    private void closeHostOnly() {
        controller.pause().stop().destroy();
        controller = null;
    }

    private static void redeem(ProductVoucherFragment voucher, String code) {
        voucher.voucherInput.setText(code);
        voucher.getView().findViewById(R.id.continue_button).performClick();
    }

    private static String identifier(JsonElement product) {
        return product.getAsJsonObject().getAsJsonObject("identifier").get("id").getAsString();
    }

    /** The shop's side: a manifest with a product hash, the static product file unreadable, the products and tree by POST, prices. */
    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        seen.add(exchange.getRequestMethod() + " " + path);
        if (path.equals(ROUTE + "manifest")) {
            sendSigned(exchange, "{\"product_hash\":\"ph-1\",\"anonymous_type\":null,\"resources\":null,\"htaccess_storage\":null,"
                    + "\"product_presets_hash\":null,\"tickeos_connect_servers\":null,\"messages_hash\":null}");
        } else if (path.equals(ROUTE + "product")) {
            sendSigned(exchange, "{\"products\":[" + String.format(PRODUCT, "p-1", "Day ticket", "day", anonymous, productBlocks) + ","
                    + String.format(PRODUCT, "p-2", "Week ticket", "week", anonymous, productBlocks) + "],\"categories\":[{\"type\":\"category\","
                    + "\"category_identifier\":{\"id\":\"c-1\",\"type\":\"category\"},\"category_name\":\"Single tickets\","
                    + "\"category_description\":\"\",\"items\":[" + String.format(NODE, "p-1") + "," + String.format(NODE, "p-2") + "]}]}");
        } else if (path.startsWith(ROUTE + "payment_method/")) {
            sendSigned(exchange, "{\"methods\":[" + paymentMethods + "]}");
        } else if (path.equals(ROUTE + "login")) {
            sendSigned(exchange, ShopServer.LOGIN_ANSWER);
        } else if (path.equals(ROUTE + "buy")) {
            bought.add(ShopServer.header(exchange, "Authorization") + " " + JsonParser.parseString(body).getAsJsonObject().get("transaction_key").getAsString());
            boughtBodies.add(JsonParser.parseString(body).getAsJsonObject());
            sendSigned(exchange, "{\"order\":{\"tickets\":{\"t-1\":" + ticket() + "}},\"credits\":[]}");
        } else if (path.equals(ROUTE + "cartPrice")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            priced.add(request);
            sendSigned(exchange, price(request.getAsJsonObject("cart")));
        } else {
            byte[] encrypted = "\u0001\u0002encrypted".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, encrypted.length);
            exchange.getResponseBody().write(encrypted);
            exchange.close();
        }
    }

    /** The bought day ticket as the shop answers it, valid from now. */
    private static String ticket() {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        String meta = "{\"purchase_id\":\"t-1\",\"title\":\"Day ticket\",\"anonymous\":false,\"customer_code\":\"c-1\",\"validity_begin\":\""
                + format.format(now) + "\",\"validity_end\":\"" + format.format(now.plusDays(1)) + "\",\"display_valid_end\":null,"
                + "\"display_ticket_template_end\":null,\"valid_datetime_string\":\"today\",\"purchase_datetime\":\"" + format.format(now)
                + "\",\"distribution_method\":\"app\",\"price\":2.9,\"vat\":null,\"currency\":\"EUR\"}";
        String template = "{\"purchase_id\":\"t-1\",\"content\":{\"type\":\"html\",\"header\":{\"type\":\"default\"},"
                + "\"pages\":[\"<html><body>Day ticket</body></html>\"]}}";
        return "{\"ticket_id\":\"t-1\",\"purchase_id\":\"t-1\",\"meta\":" + new Gson().toJson(meta) + ",\"template\":" + new Gson().toJson(template) + "}";
    }

    /** The shop's price: each product 2.90 EUR (3.40 EUR valid from another day than 2027-01-15), the payment methods, the voucher GOOD for the day ticket, other codes unknown. */
    private String price(JsonObject cart) {
        JsonArray products = new JsonArray();
        double total = 0;
        for (JsonElement element : cart.has("products") ? cart.getAsJsonArray("products") : new JsonArray()) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            String fields = String.valueOf(product.get("fields"));
            double amount = fields.contains("\"valid_from\"") && !fields.contains("2027-01-15") ? 3.40 : 2.90;
            total += amount;
            product.addProperty("price", amount);
            product.addProperty("currency", "EUR");
            products.add(product);
        }
        String vouchers = cart.toString().contains("\"GOOD\"") ? "{\"code\":\"GOOD\",\"type\":\"product\",\"products\":[{\"identifier\":"
                + "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"p-1\"}}]}" : "";
        return "{\"transaction_key\":\"tk-1\",\"errors\":[],\"account_errors\":[],\"account_fields\":[],\"payment_methods\":[" + paymentMethods + "],"
                + "\"cart\":{\"currency\":\"EUR\",\"total_price\":" + total + ",\"errors\":[],\"products\":" + products
                + ",\"vouchers\":[" + vouchers + "],\"summary\":{\"layout_blocks\":[" + summary + "],\"errors\":[]}}}";
    }

    /** The product list's row with that headline. */
    private static View row(TickeosActivity host, String headline) {
        List<EosUiListItemProduct> rows = new ArrayList<>();
        collect(host.getWindow().getDecorView(), EosUiListItemProduct.class, rows);
        return rows.stream().filter(row -> headline.contentEquals(row.getHeadlineText())).findFirst().orElseThrow();
    }

    private static List<String> headlines(TickeosActivity host) {
        List<EosUiListItemProduct> rows = new ArrayList<>();
        collect(host.getWindow().getDecorView(), EosUiListItemProduct.class, rows);
        List<String> found = new ArrayList<>();
        rows.forEach(row -> found.add(String.valueOf(row.getHeadlineText())));
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static <T extends Fragment> T shown(FragmentManager fragments, Class<T> type) throws InterruptedException {
        List<T> found = new ArrayList<>();
        runUntil(() -> {
            for (Fragment fragment : fragments.getFragments()) {
                if (type.isInstance(fragment) && fragment.isResumed()) {
                    found.add(type.cast(fragment));
                    return true;
                }
            }
            return false;
        });
        assertTrue(type.getSimpleName() + " is not shown", !found.isEmpty());
        return found.get(0);
    }
}
