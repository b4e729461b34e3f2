package de.rendavia.mticket.ticket;

import static app.core.PlannerStart.await;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openShopTab;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import app.core.BleBeaconScanner;
import app.core.ServiceLocator;
import app.core.TicketDto;
import app.core.TicketEntry;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.TickeosActivity;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import javax.net.ssl.SSLContext;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A stored ticket opened in the ticket screen, as the ticket notification opens it (its product bought again from there), and offered by the shop host when an
 * inspection beacon is seen, behind the licence check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TickeosTicketActivityTest {

    @Test
    public void showsAStoredTicketOpenedFromItsNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        ActivityController<TickeosTicketActivity> controller = null;
        try {
            useShopServer(server, tls, "");
            storeTicket(context, "t-1", "Day ticket", "\"next_actions\":[{\"action\":\"PRODUCT_TICKEOS_REBUY\",\"request_blocks\":"
                    + "{\"identifier\":{\"type\":\"tickeos\",\"service\":\"shop\",\"id\":\"day\"}}}]", "");

            controller = openTicket(context, "t-1");
            TickeosTicketActivity activity = controller.get();
            await(() -> activity.ticketView != null && activity.ticketView.getVisibility() == View.VISIBLE);

            assertNotNull(activity.presenter.getTicket());
            assertEquals("Day ticket", activity.presenter.getTicket().getTitle());
            assertEquals(View.GONE, activity.loadingLayout.getVisibility());
            assertNotNull(activity.ticketPager);

            // buy again: the ticket's product opened in the shop
            shadowOf(activity).clickMenuItem(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.action_buy_again);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(TickeosActivity.class.getName(), opened.getComponent().getClassName());
            android.os.Bundle data = opened.getBundleExtra("de.rendavia.mticket.TickeosLibrary.DATA");
            assertEquals("rebuy_ticket", data.getString("origin"));
            assertNotNull(data.getParcelable(app.core.ProductFragment.TICKET_ACTION_KEY));
            assertTrue(activity.isFinishing());
        } finally {
            closeTicket(controller, server);
        }
    }

    @Test
    public void anInspectionBeaconInTheShopHostOffersTheStoredTicket() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        ActivityController<TickeosActivity> controller = null;
        String[] scanPermissions = BleBeaconScanner.getMissingPermissions(context).toArray(new String[0]);
        try {
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.BeaconTicketInspection\"");
            shadowOf(context).grantPermissions(scanPermissions);
            storeTicket(context, "t-1", "Day ticket", "\"next_actions\":[]", "");
            controller = openShopTab();
            TickeosActivity host = controller.get();
            assertNotNull("the host does not scan for inspection beacons", host.permissionRequest);

            // the scanner reports an inspection beacon
            host.onResult(null);
            await(() -> host.inspectionDialog != null);

            assertTrue(host.inspectionDialog.isShowing());
            Button show = host.inspectionDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            assertEquals("the dialog offers no ticket", View.VISIBLE, show.getVisibility());
            show.performClick();
            await(() -> true);
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(TickeosTicketActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("t-1", opened.getStringExtra("ticket"));
        } finally {
            shadowOf(context).denyPermissions(scanPermissions);
            closeHost(controller, server);
        }
    }

    /**
     * A ticket as the shop's ticket download hands it over (its meta a JSON text of its own, with these further meta fields;
     * the ticket's further fields after its template), stored as the download stores it.
     */
    static void storeTicket(Context context, String id, String title, String metaFields, String ticketFields) throws Exception {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        String meta = "{\"purchase_id\":\"" + id + "\",\"title\":\"" + title + "\",\"anonymous\":false,\"customer_code\":\"c-1\","
                + "\"validity_begin\":\"" + format.format(now.minusHours(1)) + "\",\"validity_end\":\""
                + format.format(now.plusDays(1)) + "\",\"display_valid_end\":null,\"display_ticket_template_end\":null,"
                + "\"valid_datetime_string\":\"today\",\"purchase_datetime\":\"" + format.format(now.minusHours(1))
                + "\",\"distribution_method\":\"app\",\"price\":null,\"vat\":null,\"currency\":\"EUR\"," + metaFields + "}";
        String template = "{\"purchase_id\":\"" + id + "\",\"content\":{\"type\":\"html\",\"header\":{\"type\":\"default\"},"
                + "\"pages\":[\"<html><body>" + title + "</body></html>\"]}}";
        TicketDto dto = Json.Default.decodeFromString(TicketDto.Companion.serializer(), "{\"ticket_id\":\"" + id + "\","
                + "\"purchase_id\":\"" + id + "\",\"meta\":" + new Gson().toJson(meta) + ",\"template\":" + new Gson().toJson(template)
                + ticketFields + "}");
        AtomicBoolean stored = new AtomicBoolean();
        ServiceLocator.get(context).getTicketStorageHelper().storeTicketsAsync(
                Collections.singletonMap(id, TicketEntry.fromDto(dto, Instant.now())), () -> {
                    stored.set(true);
                    return Unit.INSTANCE;
                });
        await(stored::get);
    }

    /** The ticket screen opened for the stored ticket, as the ticket's notification opens it. */
    static ActivityController<TickeosTicketActivity> openTicket(Context context, String id) {
        Intent intent = new Intent(context, TickeosTicketActivity.class);
        intent.putExtra("ticket", id);
        return Robolectric.buildActivity(TickeosTicketActivity.class, intent).setup();
    }

    /** The ticket screen (when opened) destroyed, then all that useShopServer set up taken back. */
    static void closeTicket(ActivityController<TickeosTicketActivity> controller, HttpsServer server) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        closeHost(null, server);
    }
}
