package de.rendavia.mticket.ticket;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.useShopBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.core.ServiceLocator;
import app.core.TicketDto;
import app.core.TicketEntry;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpsServer;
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

/** A stored ticket opened in the ticket screen, as the ticket notification opens it, behind the licence check. */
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
            // a day ticket as the shop's ticket download hands it over (its meta a JSON text of its own), stored as the download stores it
            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime now = LocalDateTime.now();
            String meta = "{\"purchase_id\":\"t-1\",\"title\":\"Day ticket\",\"anonymous\":false,\"customer_code\":\"c-1\","
                    + "\"validity_begin\":\"" + format.format(now.minusHours(1)) + "\",\"validity_end\":\""
                    + format.format(now.plusDays(1)) + "\",\"display_valid_end\":null,\"display_ticket_template_end\":null,"
                    + "\"valid_datetime_string\":\"today\",\"purchase_datetime\":\"" + format.format(now.minusHours(1))
                    + "\",\"distribution_method\":\"app\",\"price\":null,\"vat\":null,\"currency\":\"EUR\"}";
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

            Intent intent = new Intent(context, TickeosTicketActivity.class);
            intent.putExtra("ticket", "t-1");
            controller = Robolectric.buildActivity(TickeosTicketActivity.class, intent).setup();
            TickeosTicketActivity activity = controller.get();
            await(() -> activity.ticketView != null && activity.ticketView.getVisibility() == View.VISIBLE);

            assertNotNull(activity.presenter.getTicket());
            assertEquals("Day ticket", activity.presenter.getTicket().getTitle());
            assertEquals(View.GONE, activity.loadingLayout.getVisibility());
            assertNotNull(activity.ticketPager);
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            closeBackend();
            server.stop(0);
        }
    }
}
