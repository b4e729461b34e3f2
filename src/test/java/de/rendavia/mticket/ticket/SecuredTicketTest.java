package de.rendavia.mticket.ticket;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.useShopBackend;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.core.DeviceIdUtil;
import app.core.DeviceInfo;
import app.core.ServiceLocator;
import app.core.TicketDto;
import app.core.TicketEntry;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.ticket.pager.TicketPager;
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
 * A stored secured ticket (ticket security on, bound to this device, with its dynamic Aztec data) opened in the ticket
 * screen behind the licence check, with the backend's Motics ticket security: the pager refreshes its code by itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecuredTicketTest {

    @Test
    public void aStoredSecuredTicketRedrawsItsCodeInTheTicketScreen() throws Exception {
        startBehindTheLicenceCheck("{}");
        Context context = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        HttpsServer server = loopbackServer(loopbackTls());
        ActivityController<TickeosTicketActivity> controller = null;
        try {
            useShopBackend(server, "shop", "\"mobileShop.SecureTicketing.Motics\"");
            storeSecuredTicket(context);

            Intent intent = new Intent(context, TickeosTicketActivity.class);
            intent.putExtra("ticket", "s-1");
            controller = Robolectric.buildActivity(TickeosTicketActivity.class, intent).setup();
            TickeosTicketActivity activity = controller.get();
            await(() -> activity.ticketPager != null && activity.ticketPager.ticketData != null);
            TicketPager pager = activity.ticketPager;
            await(() -> pager.ticketData != null && pager.ticketData.aztecBarcode != null);

            assertTrue("the secured ticket is not refreshed", pager.autoRefreshEnabled);
            assertNotNull("no code drawn", pager.ticketData.aztecBarcode);
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            closeBackend();
            server.stop(0);
            ServiceLocator.get(context).release();
            DeviceInfo.instance = null;
        }
    }

    /** A secured ticket bought on this device, as the shop's ticket download hands it over, stored as the download stores it. */
    private static void storeSecuredTicket(Context context) throws Exception {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        String meta = "{\"purchase_id\":\"s-1\",\"title\":\"Secured ticket\",\"anonymous\":false,\"customer_code\":\"c-1\","
                + "\"validity_begin\":\"" + format.format(now.minusHours(1)) + "\",\"validity_end\":\""
                + format.format(now.plusDays(1)) + "\",\"display_valid_end\":null,\"display_ticket_template_end\":null,"
                + "\"valid_datetime_string\":\"today\",\"purchase_datetime\":\"" + format.format(now.minusHours(1))
                + "\",\"distribution_method\":\"app\",\"price\":null,\"vat\":null,\"currency\":\"EUR\",\"device_identifier\":\""
                + DeviceIdUtil.getHashedDeviceId(context) + "\",\"ticket_security_enabled\":true}";
        String template = "{\"purchase_id\":\"s-1\",\"content\":{\"type\":\"html\",\"header\":{\"type\":\"default\"},"
                + "\"pages\":[\"<html><body>Secured ticket</body></html>\"]}}";
        String aztec = Base64.encodeToString("dynamic ticket data 0123456789".getBytes("UTF-8"), Base64.NO_WRAP);
        TicketDto dto = Json.Default.decodeFromString(TicketDto.Companion.serializer(), "{\"ticket_id\":\"s-1\","
                + "\"purchase_id\":\"s-1\",\"meta\":" + new Gson().toJson(meta) + ",\"template\":" + new Gson().toJson(template)
                + ",\"aztec_content\":\"" + aztec + "\"}");
        AtomicBoolean stored = new AtomicBoolean();
        ServiceLocator.get(context).getTicketStorageHelper().storeTicketsAsync(
                Collections.singletonMap("s-1", TicketEntry.fromDto(dto, Instant.now())), () -> {
                    stored.set(true);
                    return Unit.INSTANCE;
                });
        await(stored::get);
    }
}
