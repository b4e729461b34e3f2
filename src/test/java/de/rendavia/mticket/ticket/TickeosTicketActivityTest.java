package de.rendavia.mticket.ticket;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.useShopBackend;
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
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.core.BleBeaconScanner;
import app.core.FeatureRegistry;
import app.core.ServiceLocator;
import app.core.Tab;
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
        startBehindTheLicenceCheck("{}");
        Context context = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        HttpsServer server = loopbackServer(loopbackTls());
        ActivityController<TickeosTicketActivity> controller = null;
        try {
            useShopBackend(server, "shop", "");
            storeDayTicket(context, "[{\"action\":\"PRODUCT_TICKEOS_REBUY\",\"request_blocks\":{\"identifier\":{\"type\":\"tickeos\",\"service\":\"shop\",\"id\":\"day\"}}}]");

            Intent intent = new Intent(context, TickeosTicketActivity.class);
            intent.putExtra("ticket", "t-1");
            controller = Robolectric.buildActivity(TickeosTicketActivity.class, intent).setup();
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
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            closeBackend();
            server.stop(0);
            ServiceLocator.get(context).release();
        }
    }

    @Test
    public void anInspectionBeaconInTheShopHostOffersTheStoredTicket() throws Exception {
        startBehindTheLicenceCheck("{}");
        Application context = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        HttpsServer server = loopbackServer(loopbackTls());
        ActivityController<TickeosActivity> controller = null;
        String[] scanPermissions = BleBeaconScanner.getMissingPermissions(context).toArray(new String[0]);
        try {
            useShopBackend(server, "shop", "\"mobileShop.Dashboard\",\"mobileShop.BeaconTicketInspection\"");
            shadowOf(context).grantPermissions(scanPermissions);
            storeDayTicket(context, "[]");
            controller = Robolectric.buildActivity(TickeosActivity.class, ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket"))
                    .createIntent(null)).setup();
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
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            shadowOf(context).denyPermissions(scanPermissions);
            closeBackend();
            server.stop(0);
            ServiceLocator.get(context).release();
        }
    }

    /** A day ticket as the shop's ticket download hands it over (its meta a JSON text of its own), stored as the download stores it. */
    private static void storeDayTicket(Context context, String nextActions) throws Exception {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        String meta = "{\"purchase_id\":\"t-1\",\"title\":\"Day ticket\",\"anonymous\":false,\"customer_code\":\"c-1\","
                + "\"validity_begin\":\"" + format.format(now.minusHours(1)) + "\",\"validity_end\":\""
                + format.format(now.plusDays(1)) + "\",\"display_valid_end\":null,\"display_ticket_template_end\":null,"
                + "\"valid_datetime_string\":\"today\",\"purchase_datetime\":\"" + format.format(now.minusHours(1))
                + "\",\"distribution_method\":\"app\",\"price\":null,\"vat\":null,\"currency\":\"EUR\",\"next_actions\":" + nextActions + "}";
        String template = "{\"purchase_id\":\"t-1\",\"content\":{\"type\":\"html\",\"header\":{\"type\":\"default\"},"
                + "\"pages\":[\"<html><body>Day ticket</body></html>\"]}}";
        TicketDto dto = Json.Default.decodeFromString(TicketDto.Companion.serializer(), "{\"ticket_id\":\"t-1\","
                + "\"purchase_id\":\"t-1\",\"meta\":" + new Gson().toJson(meta) + ",\"template\":" + new Gson().toJson(template) + "}");
        AtomicBoolean stored = new AtomicBoolean();
        ServiceLocator.get(context).getTicketStorageHelper().storeTicketsAsync(
                Collections.singletonMap("t-1", TicketEntry.fromDto(dto, Instant.now())), () -> {
                    stored.set(true);
                    return Unit.INSTANCE;
                });
        await(stored::get);
    }
}
