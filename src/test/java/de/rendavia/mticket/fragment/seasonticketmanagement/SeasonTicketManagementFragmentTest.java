package de.rendavia.mticket.fragment.seasonticketmanagement;

import static de.rendavia.mticket.ShopServer.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import app.core.AppComponentImpl;
import app.core.ServiceLocator;
import app.core.StorageEntry;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import eos.uptrade.ui_components.EosUiListItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
 * described by its storable product as the shop answers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeasonTicketManagementFragmentTest {

    private static final String MONTHLY = "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"30\"}";

    @Test
    public void theInfoScreensSeasonTicketItemListsTheStoredSeasonTickets() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/index.php/mobileService/product", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String query = exchange.getRequestURI().getRawQuery();
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query));
            ShopServer.sendSigned(exchange, "storable=true".equals(query) ? "{\"categories\":[],\"products\":[{\"identifier\":"
                    + MONTHLY + ",\"ticket_name\":\"Monthly ticket\",\"layout_blocks\":[]}]}" : "{\"categories\":[],\"products\":[]}");
        });
        server.start();
        Application context = RuntimeEnvironment.getApplication();
        ActivityController<TickeosActivity> controller = null;
        try {
            String licences = "\"mobileShop.SeasonTicketManagement\"";
            ShopServer.useShopServer(server, tls, licences);
            // a season ticket the customer saved earlier, as the storage sync keeps it
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ((AppComponentImpl) ServiceLocator.get(context))
                    .customerStorageRepository().saveItemLocal("season_ticket", new StorageEntry("st-1", "{\"season_ticket_name\":"
                    + "\"My monthly\",\"identifier\":" + MONTHLY + "}", 0L), c));
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
            controller = ShopServer.openHost(builder);
            TickeosActivity host = controller.get();
            ShopServer.clickItem(host, host.getString(R.string.eos_ms_headline_season_ticket_management));
            List<EosUiListItem> rows = new ArrayList<>();
            runUntil(() -> {
                rows.clear();
                collect(host.getWindow().getDecorView(), rows);
                return rows.size() == 1 && rows.get(0).getSubtitleText().toString().startsWith("Monthly ticket");
            });

            assertEquals(List.of("POST /index.php/mobileService/product?storable=true", "POST /index.php/mobileService/product"), seen);
            assertEquals(1, rows.size());
            assertEquals("My monthly", rows.get(0).getHeadlineText().toString());
            assertTrue(rows.get(0).getSubtitleText().toString().startsWith("Monthly ticket"));

            // a long press deletes the ticket, once confirmed, from the list and the storage
            rows.get(0).performLongClick();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            runUntil(() -> {
                rows.clear();
                collect(host.getWindow().getDecorView(), rows);
                return rows.isEmpty();
            });
            assertEquals(0, rows.size());
            Object stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ((AppComponentImpl) ServiceLocator.get(context))
                    .customerStorageRepository().get("season_ticket", c));
            assertEquals(null, stored);
        } finally {
            ShopServer.closeHost(controller, server);
        }
    }

    /** The shown rows of the season ticket list. */
    private static void collect(View view, List<EosUiListItem> found) {
        if (view instanceof EosUiListItem && view.isShown() && view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            found.add((EosUiListItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
