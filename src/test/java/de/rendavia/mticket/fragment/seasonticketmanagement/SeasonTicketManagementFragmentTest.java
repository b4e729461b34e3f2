/*
 * Runs the season ticket screen end to end inside the host activity, against a loopback HTTPS
 * server with two routes. The product route answers with the storable product only for the exact
 * query "storable=true". The storages route is backed by an in-memory map: a PUT or DELETE changes
 * the map before the request is recorded, and every answer returns the map's current content, so
 * the app's next read sees its own change. The test seeds one entry on both the server and the
 * local storage repository, then opens the list, edits the one form field and saves, waits for the
 * list again, and deletes by long press. Each step waits with runUntil on view state or request
 * counts, not on fixed delays. The finally block logs out, removes the last-sync preference and
 * closes the host and the server.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import static de.rendavia.mticket.ShopServer.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import app.core.MobileShopSession;
import app.core.PreferenceKey;
import app.core.AppComponentImpl;
import app.core.ServiceLocator;
import app.core.StorageEntry;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.common.GsonUtils;
import eos.uptrade.ui_components.EosUiListItem;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
 * Season ticket management from the shop's host, behind the licence check, against the loopback shop server: the info
 * screen's season ticket item opens the screen, which lists the season tickets kept in the customer storage, each
 * described by its storable product as the shop answers it; one edited in its form and saved, then deleted, each change
 * reaching the logged-in customer's storages at the shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeasonTicketManagementFragmentTest {

    /**
     * The identifier shared by the stored ticket and the product answer; the row's subtitle is
     * expected to come from the product with this identifier.
     */
    private static final String MONTHLY = "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"30\"}";
    /**
     * The stored value holds a name, the product identifier and the form values under "fields";
     * the edit later changes fields.first_name.
     */
    private static final String STORED = "{\"season_ticket_name\":\"My monthly\",\"identifier\":" + MONTHLY
            + ",\"fields\":{\"first_name\":\"Anna\"}}";

    @Test
    public void aStoredSeasonTicketIsListedEditedAndDeleted() throws Exception {
        // seen logs product calls and storages logs storage calls; both are synchronized because
        // server threads write to them.
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        List<String> storages = Collections.synchronizedList(new ArrayList<>());
        // Map.of is immutable, so it is copied into a ConcurrentHashMap that the server thread can
        // change while the test reads it.
        Map<String, String> shopStorage = new ConcurrentHashMap<>(Map.of("st-1", STORED));
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/index.php/mobileService/product", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String query = exchange.getRequestURI().getRawQuery();
            // Records the method, path and raw query when there is one, for example "POST
            // /index.php/mobileService/product?storable=true".
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query));
            // Only the exact query "storable=true" gets the monthly product; any other call,
            // including one without a query, gets empty lists.
            ShopServer.sendSigned(exchange, "storable=true".equals(query) ? "{\"categories\":[],\"products\":[{\"identifier\":"
                    + MONTHLY + ",\"ticket_name\":\"Monthly ticket\",\"layout_blocks\":[{\"headline\":\"Holder\",\"fields\":[{\"type\":"
                    + "\"personalization_property\",\"request_block\":\"fields\",\"name\":\"first_name\",\"label\":\"First name\","
                    + "\"content\":{\"type\":\"text\"}}]}]}]}"
                    : "{\"categories\":[],\"products\":[]}");
        });
        // the customer's storages: the season tickets as last changed before the app's last sync
        server.createContext("/index.php/mobileService/customer/storages", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The path after the storages prefix: "" for the list read, "/season_ticket/keys/st-1"
            // for the PUT, "/season_ticket/values/st-1" for the DELETE.
            String path = exchange.getRequestURI().getPath().substring("/index.php/mobileService/customer/storages".length());
            if ("PUT".equals(exchange.getRequestMethod())) {
                // The key is the last path segment; the body's "value" member is a JSON string
                // holding the ticket JSON, and it is stored as that text.
                shopStorage.put(path.substring(path.lastIndexOf('/') + 1), GsonUtils.getGson().fromJson(body, JsonObject.class).get("value").getAsString());
            } else if ("DELETE".equals(exchange.getRequestMethod())) {
                // The DELETE of ".../values/st-1" removes the key "st-1".
                shopStorage.remove(path.substring(path.lastIndexOf('/') + 1));
            }
            // recorded once applied, so a test that waits for the request sees its change
            storages.add(exchange.getRequestMethod() + " " + path);
            // Joins the map entries into a values array, with a comma before each entry but the
            // first; toJson turns each stored text back into a quoted JSON string.
            StringBuilder values = new StringBuilder();
            shopStorage.forEach((key, value) -> values.append(values.length() == 0 ? "" : ",").append("{\"key\":\"").append(key)
                    .append("\",\"value\":").append(GsonUtils.getGson().toJson(value)).append(",\"updatedAt\":\"2026-01-01T10:00:00+01:00\"}"));
            // A single storage named season_ticket; an empty map gives "values":[].
            ShopServer.sendSigned(exchange, "{\"storages\":[{\"name\":\"season_ticket\",\"values\":[" + values + "]}]}");
        });
        server.start();
        MobileShopSession session = null;
        Application context = RuntimeEnvironment.getApplication();
        ActivityController<TickeosActivity> controller = null;
        try {
            // The two licence entries the loopback backend reports for this test.
            String licences = "\"mobileShop.SeasonTicketManagement\",\"mobileShop.NativeLogin\"";
            ShopServer.useShopServer(server, tls, licences);
            // The stored login carries the bearer token tok-1, which the storage requests are made
            // under.
            session = ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"token\","
                    + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]");
            // a season ticket the customer saved earlier, as the storage sync keeps it
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ((AppComponentImpl) ServiceLocator.get(context))
                    .customerStorageRepository().saveItemLocal("season_ticket", new StorageEntry("st-1", STORED, 0L), c));
            // The host starts on its info screen, where the season ticket item is listed.
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
            controller = ShopServer.openHost(builder);
            TickeosActivity host = controller.get();
            // The item is found by its text, the headline string resource.
            ShopServer.clickItem(host, host.getString(R.string.eos_ms_headline_season_ticket_management));
            List<EosUiListItem> rows = new ArrayList<>();
            // The row list is rebuilt on each poll and cleared first, so stale rows never count;
            // polling ends at exactly one row whose subtitle shows the product name, which needs
            // the product answer to have arrived.
            runUntil(() -> {
                rows.clear();
                collect(host.getWindow().getDecorView(), rows);
                return rows.size() == 1 && rows.get(0).getSubtitleText().toString().startsWith("Monthly ticket");
            });

            // The storable product list is asked for first, then the plain product call.
            assertEquals(List.of("POST /index.php/mobileService/product?storable=true", "POST /index.php/mobileService/product"), seen);
            assertEquals(1, rows.size());
            assertEquals("My monthly", rows.get(0).getHeadlineText().toString());
            assertTrue(rows.get(0).getSubtitleText().toString().startsWith("Monthly ticket"));

            // tapped, the ticket opens in its form; a changed field saved reaches the shop, and the list shows the ticket again
            rows.get(0).performClick();
            // Waits until the form shows one input, prefilled with the stored first_name.
            List<EditText> inputs = new ArrayList<>();
            runUntil(() -> {
                inputs.clear();
                collectInputs(host.getWindow().getDecorView(), inputs);
                return inputs.size() == 1 && "Anna".equals(inputs.get(0).getText().toString());
            });
            assertEquals("Anna", inputs.get(0).getText().toString());
            // Focus is taken and given up around setText, as in a user's edit.
            inputs.get(0).requestFocus();
            inputs.get(0).setText("Berta");
            inputs.get(0).clearFocus();
            // The navigation button saves the form.
            host.findViewById(R.id.tickeos_navigation_button).performClick();
            // Two storage calls by now: the list read, recorded as "GET " because its path after
            // the prefix is empty, and the PUT.
            runUntil(() -> storages.size() == 2);
            assertEquals(List.of("GET ", "PUT /season_ticket/keys/st-1"), storages);
            // The PUT replaced the map entry, so its fields.first_name now holds the new text.
            assertEquals("Berta", GsonUtils.getGson().fromJson(shopStorage.get("st-1"), JsonObject.class).getAsJsonObject("fields").get("first_name").getAsString());
            // the list back, once it has read the storage again
            runUntil(() -> {
                rows.clear();
                collect(host.getWindow().getDecorView(), rows);
                // Done when one row is shown and the progress text of the fragment found by its
                // TAG is hidden, that is, when the reload is over.
                return rows.size() == 1 && !host.getSupportFragmentManager().findFragmentByTag(SeasonTicketManagementFragment.TAG)
                        .requireView().findViewById(R.id.progressbar_text).isShown();
            });

            // a long press deletes the ticket, once confirmed, from the list, the storage and the shop
            rows.get(0).performLongClick();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // Polls until the deleted row has left the list.
            runUntil(() -> {
                rows.clear();
                collect(host.getWindow().getDecorView(), rows);
                return rows.isEmpty();
            });
            // The storage log is the failure message, so a failing run shows which requests
            // arrived.
            assertEquals(storages.toString(), 0, rows.size());
            // Reads the local season_ticket entry again through the repository; null means the
            // delete removed it.
            Object stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ((AppComponentImpl) ServiceLocator.get(context))
                    .customerStorageRepository().get("season_ticket", c));
            assertEquals(null, stored);
            // The shop calls can still be running after the list empties, so the test waits for
            // the fourth request before checking.
            runUntil(() -> storages.size() == 4);
            // A second list read comes before the DELETE, which addresses "values" where the PUT
            // used "keys".
            assertEquals(List.of("GET ", "PUT /season_ticket/keys/st-1", "GET ", "DELETE /season_ticket/values/st-1"), storages);
            assertTrue(shopStorage.isEmpty());
        } finally {
            // session stays null if setup failed before storedLogin, and then there is nothing to
            // log out.
            if (session != null) {
                session.logout();
                // Removes this test's sync time, so the next test does not start from it.
                session.getSharedPreferences().remove2(PreferenceKey.LAST_CUSTOMER_STORAGE_SYNC);
            }
            ShopServer.closeHost(controller, server);
        }
    }

    /** The shown rows of the season ticket list. */
    private static void collect(View view, List<EosUiListItem> found) {
        // Takes only shown list items that are direct children of a RecyclerView; a matched item
        // is not searched further, and items elsewhere in the window are skipped.
        if (view instanceof EosUiListItem && view.isShown() && view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            found.add((EosUiListItem) view);
        } else if (view instanceof ViewGroup) {
            // Depth-first over the children, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The shown inputs of the ticket's form. */
    private static void collectInputs(View view, List<EditText> found) {
        // Only shown inputs are taken, so inputs hidden in other screens are left out.
        if (view instanceof EditText && view.isShown()) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectInputs(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
