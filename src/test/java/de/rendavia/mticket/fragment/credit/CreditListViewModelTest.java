/*
 * Each test starts a loopback HTTPS server whose handler records what the app sends and answers
 * with signed JSON, points the shop at it with credit and native-login licences, and opens the
 * host through a library intent. The first test stores a product, a category tree and a login,
 * runs the ticket sync, opens the credit tab and checks the recorded request and the rows shown.
 * The second logs in through the session, opens the info screen, clicks the customer credit item
 * and checks the request and the answered layout block. The recursive view walks `collect` and
 * `shows` are shared by both tests.
 */
package de.rendavia.mticket.fragment.credit;

import static app.core.AccountStart.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.core.AppComponent;
import app.core.JsonMapperHolder;
import app.core.PreferenceKey;
import app.core.ProductDto;
import app.core.ScheduledWork;
import app.core.ServiceLocator;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.login.Authorization;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.session.MobileShopSession;
import eos.uptrade.ui_components.EosUiListItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Customer credit from the shop's host, behind the licence check, against the loopback shop server: the
 * ticket list's sync stores the credits the shop answers, and its credit tab lists them, each with its stored product.
 * The info screen's customer credit item opens the customer credit screen, which shows the signed-in customer's
 * credit as the shop answers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditListViewModelTest {

    /**
     * One identifier used for the stored product, the category tree's item and the first credit,
     * so that credit (id 7) has a matching product; the second credit (id 8) has none, which is
     * why its row shows the not-purchasable hint rather than its empty description.
     */
    private static final String DAY = "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"7\"}";

    @Test
    public void theCreditTabListsTheSyncedCreditsWithTheirProducts() throws Exception {
        // Synchronized because the handler adds entries on the server's thread while the test
        // thread reads the list.
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/", exchange -> {
            // Each entry is "path Authorization-header body", the exact form compared against
            // below.
            seen.add(exchange.getRequestURI().getPath() + " " + ShopServer.header(exchange, "Authorization") + " "
                    + new String(exchange.getRequestBody().readAllBytes()));
            // Only the sync path is answered; any other request is recorded but gets a 404 with no
            // body, since a length of -1 means no response body.
            if (exchange.getRequestURI().getPath().equals("/index.php/mobileService/sync")) {
                ShopServer.sendSigned(exchange, "{\"credits\":[{\"identifier\":" + DAY + ",\"name\":\"Day ticket credit\","
                        + "\"description\":\"from a cancelled trip\",\"credit\":\"2 left\"},{\"identifier\":{\"type\":\"TICKeos\","
                        + "\"service\":\"tickeos\",\"id\":\"8\"},\"name\":\"Trip credit\",\"description\":\"\",\"credit\":\"1 left\"}]}");
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        // Stays null until the host is opened, so the finally block gets null when opening fails.
        ActivityController<TickeosActivity> controller = null;
        try {
            ShopServer.useShopServer(server, tls, "\"mobileShop.Credit\",\"mobileShop.NativeLogin\"");
            Application context = RuntimeEnvironment.getApplication();
            AppComponent shop = ServiceLocator.get(context);
            // the manifest sync's products and category tree, and the customer logged in
            List<ProductDto> products = JsonMapperHolder.json.decodeFromString(BuiltinSerializersKt.ListSerializer(
                    ProductDto.Companion.serializer()), "[{\"identifier\":" + DAY + ",\"ticket_name\":\"Day ticket\","
                    + "\"ticket_matching_name\":\"day\",\"ticket_description\":\"\",\"sale_date_from\":null,\"sale_date_to\":null,"
                    + "\"starting_price\":null,\"currency\":\"EUR\",\"layout_blocks\":[],\"anonymous\":true,\"next_action\":{\"action\":\"buy\"},"
                    + "\"instantly_validity_hint\":null,\"divergent_price_hint\":null,\"purchasable_via_timetable\":false,"
                    + "\"storable_as_favorite\":false}]");
            // The repository's insert is a suspend function, so it is run to completion here; the
            // products are stored before the host is opened and the sync reads them.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> shop.getProductRepository().insertProducts(products, c));
            // `commit()` writes synchronously, so the category tree is stored before the ticket
            // list reads it.
            shop.getSharedPreferences().edit().putString(PreferenceKey.CATEGORIES_TREE.key, "[{\"type\":\"category\","
                    + "\"category_identifier\":{\"id\":\"1\",\"type\":\"category\"},\"category_name\":\"Single\",\"category_description\":\"\",\"items\":"
                    + "[{\"type\":\"product\",\"product_identifier\":" + DAY + "}]}]").commit();
            ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"token\","
                    + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]");

            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setTabEnterAction(TickeosLibrary.LibraryAction.ENTER_TAB);
            controller = ShopServer.openHost(builder);
            TickeosActivity activity = controller.get();
            // The list must exist before the sync is started, and its tab strip is needed later to
            // select the credit tab.
            awaitMain(() -> activity.findViewById(R.id.tickeos_ticketlist_tabstrip) != null);
            // the ticket sync that opening the list enqueued, run as the job scheduler runs it
            ScheduledWork.start(context, TicketSyncWorker.class.getName());
            // Only proves the sync request reached the server; the rows may not be drawn yet,
            // which the next wait covers.
            awaitMain(() -> !seen.isEmpty());
            // the credit tab, between the valid and the expired tickets
            ((TabLayout) activity.findViewById(R.id.tickeos_ticketlist_tabstrip)).getTabAt(1).select();
            List<EosUiListItem> rows = new ArrayList<>();
            awaitMain(() -> {
                // Emptied on every poll, otherwise rows from earlier passes would pile up and the
                // count would never equal two.
                rows.clear();
                collect(activity.getWindow().getDecorView(), null, rows);
                return rows.size() == 2;
            });

            // Exactly one request: the sync, carrying the stored login's Bearer header and an
            // empty list of anonymous tickets.
            assertEquals(List.of("/index.php/mobileService/sync Bearer tok-1 {\"anonymous_tickets\":[]}"), seen);
            assertEquals(2, rows.size());
            assertEquals("Day ticket credit", rows.get(0).getHeadlineText().toString());
            assertEquals("2 left", rows.get(0).getLabel().toString());
            assertEquals("from a cancelled trip", rows.get(0).getSubtitleText().toString());
            assertEquals("Trip credit", rows.get(1).getHeadlineText().toString());
            // The second credit has no stored product, so its subtitle is the not-purchasable hint
            // instead of its empty description.
            assertEquals(activity.getString(R.string.eos_ms_tickeos_credit_notpurchasable_hint), rows.get(1).getSubtitleText().toString());
        } finally {
            ShopServer.closeHost(controller, server);
        }
    }

    @Test
    public void theInfoScreensCreditItemShowsTheCustomersCredit() throws Exception {
        // Written on the server's thread and read on the test thread, hence the atomic holder.
        AtomicReference<String> seen = new AtomicReference<>();
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        // Only the credit path gets a context; requests to any other path get the server's default
        // 404.
        server.createContext("/index.php/mobileService/customer/credit", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // Records method and Authorization header, checked as "POST Bearer tok-1" below.
            seen.set(exchange.getRequestMethod() + " " + ShopServer.header(exchange, "Authorization"));
            // One layout block; its headline and hint text are the two strings the screen must
            // show after the click.
            ShopServer.sendSigned(exchange, "{\"layout_blocks\":[{\"headline\":\"Your credit\",\"hint_text\":\"12,50 EUR\"}]}");
        });
        server.start();
        Application context = RuntimeEnvironment.getApplication();
        ActivityController<TickeosActivity> controller = null;
        try {
            ShopServer.useShopServer(server, tls, "\"mobileShop.Credit\",\"mobileShop.NativeLogin\"");
            // the session its login screen starts, on the old shop's backend the host's start selects
            BackendManager.initBackends(context);
            // A `TypeToken` carries the generic `List<Authorization>` type for Gson, which a plain
            // class literal cannot.
            MobileShopSession.login(context, "anna@example.org", GsonUtils.getGson().fromJson("[{\"name\":\"customer\",\"type\":\"token\","
                    + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]",
                    new TypeToken<List<Authorization>>() { }.getType()), true);
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
            controller = ShopServer.openHost(builder);
            View screen = controller.get().getWindow().getDecorView();
            // The headline comes from the string resource so the match follows the app's own text.
            String headline = controller.get().getString(R.string.eos_ms_tickeos_option_customer_credit_text);
            List<EosUiListItem> items = new ArrayList<>();
            awaitMain(() -> {
                items.clear();
                collect(screen, headline, items);
                return !items.isEmpty();
            });
            // Exactly one visible item carries the customer credit headline.
            assertEquals(1, items.size());
            items.get(0).performClick();
            // The answered hint text only appears once the POST has been answered and its block
            // drawn.
            awaitMain(() -> shows(screen, "12,50 EUR"));

            assertEquals("POST Bearer tok-1", seen.get());
            assertTrue(shows(screen, "Your credit"));
            assertTrue(shows(screen, "12,50 EUR"));
        } finally {
            // Removes the stored login this test made through the session's private static method.
            ReflectionHelpers.callStaticMethod(MobileShopSession.class, "deleteCredentials",
                    ReflectionHelpers.ClassParameter.from(Context.class, context));
            ShopServer.closeHost(controller, server);
        }
    }

    /** The shown list items with that headline, or all of them when it is null. */
    private static void collect(View view, String headline, List<EosUiListItem> found) {
        // Matching list items are not searched further; `isShown` also requires every ancestor to
        // be visible.
        if (view instanceof EosUiListItem && view.isShown()) {
            // `contentEquals` compares the text regardless of its CharSequence type; with a null
            // headline every shown item is collected.
            if (headline == null || headline.contentEquals(((EosUiListItem) view).getHeadlineText())) {
                found.add((EosUiListItem) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), headline, found);
            }
        }
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals the given text; stops at the
     * first match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
