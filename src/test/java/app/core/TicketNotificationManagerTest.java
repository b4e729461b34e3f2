/*
 * A download of a stored ticket's data is checked against a loopback TLS shop server and the
 * notification it produces. The server answers 404 on every path except the ticket endpoint, which
 * returns the ticket with a template holding the barcode image. The test stores a login and a
 * ticket that has only its meta, records the last sync, opens the host and starts the download as
 * unique work. It then waits for both the notification and the work's success. The finally block
 * resets the singleton, the preference and the login so later tests start clean.
 */
package app.core;

import static app.core.PlannerStart.await;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.storedLogin;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.net.ssl.SSLContext;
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
 * A synced ticket's data downloaded by the ticket download the shop's dashboard starts, from the loopback shop server,
 * and shown as a notification with its barcode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketNotificationManagerTest {

    /**
     * Passed through unchanged as the template's aztec_barcode value.
     */
    private static final String AZTEC = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    @Test
    public void theDownloadedTicketIsNotified() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        // Catch-all context: unknown paths get 404 with no body (length -1), so only the ticket
        // path below answers.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/index.php/mobileService/ticket", exchange -> {
            seen.add(new String(exchange.getRequestBody().readAllBytes()));
            // The answer maps the purchase id to the ticket, this time with a template, which is
            // the data the download fetches.
            sendSigned(exchange, "{\"tickets\":{\"t-1\":" + ticket("{\"purchase_id\":\"t-1\",\"content\":{\"images\":{\"aztec_barcode\":\""
                    + AZTEC + "\"}}}") + "}}");
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        MobileShopSession session = null;
        try {
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.TicketNotifications\"");
            // the customer logged in, the tickets synced a moment ago: the ticket's meta stored, its data still to download
            session = storedLogin("[{\"name\":\"customer\",\"type\":\"token\","
                    + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]");
            // Stored on the elapsed-realtime clock, not wall time.
            PreferencesHelper.putLong3(context, PreferenceKey.LAST_TICKET_SYNC, SystemClock.elapsedRealtime());
            AtomicBoolean stored = new AtomicBoolean();
            ServiceLocator.get(context).getTicketStorageHelper().storeTicketsAsync(Collections.singletonMap("t-1",
                    TicketEntry.fromDto(Json.Default.decodeFromString(TicketDto.Companion.serializer(), ticket(null)), Instant.now())), () -> {
                        stored.set(true);
                        // The Kotlin callback must return Unit. The flag lets the test wait until
                        // the ticket is really stored before the worker runs.
                        return Unit.INSTANCE;
                    });
            await(stored::get);

            // the shop's host opened from the planner's shop tab on its dashboard, which starts the download of the synced tickets
            controller = Robolectric.buildActivity(TickeosActivity.class,
                    ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket")).createIntent(null)).setup();
            // Started under the worker's class name, the same unique-work name that workState
            // queries.
            ScheduledWork.start(context, TicketDownloadWorker.class.getName());
            NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
            await(() -> workState(context) == WorkInfo.State.SUCCEEDED);

            // A single request proves the download ran once and did not repeat.
            assertEquals(1, seen.size());
            assertTrue(seen.get(0), seen.get(0).contains("t-1"));
            assertEquals(1, shadowOf(notifications).getAllNotifications().size());
            Notification shown = shadowOf(notifications).getAllNotifications().get(0);
            // Title and text come from the meta's title and valid_datetime_string.
            assertEquals("Day ticket", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("valid today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        } finally {
            // Cleared so the next test builds a fresh manager instead of reusing this one's state.
            TicketNotificationManager.instance = null;
            PreferencesHelper.remove(context, PreferenceKey.LAST_TICKET_SYNC);
            if (session != null) {
                session.logout();
            }
            closeHost(controller, server);
        }
    }

    private static WorkInfo.State workState(Context context) {
        try {
            // Reads the first entry of the unique work and blocks on its future. Checked
            // exceptions are wrapped so the method can be used inside an await condition.
            return WorkManager.getInstance(context).getWorkInfosForUniqueWork(TicketDownloadWorker.class.getName()).get().get(0).getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The day ticket as the shop hands it over, its meta and template JSON texts of their own; no template when null. */
    public static String ticket(String template) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Validity runs from an hour ago until a day ahead, so the ticket is valid whenever the
        // test runs.
        LocalDateTime now = LocalDateTime.now();
        String meta = "{\"purchase_id\":\"t-1\",\"title\":\"Day ticket\",\"anonymous\":false,\"customer_code\":\"c-1\","
                + "\"validity_begin\":\"" + format.format(now.minusHours(1)) + "\",\"validity_end\":\"" + format.format(now.plusDays(1))
                + "\",\"display_valid_end\":null,\"display_ticket_template_end\":null,\"valid_datetime_string\":\"valid today\","
                + "\"purchase_datetime\":\"" + format.format(now.minusHours(1)) + "\",\"distribution_method\":\"app\",\"price\":null,"
                + "\"vat\":null,\"currency\":\"EUR\",\"next_actions\":[]}";
        // Gson.toJson on a String quotes and escapes it, so meta and template become JSON string
        // values that hold their own JSON text, not nested objects.
        return "{\"ticket_id\":\"t-1\",\"purchase_id\":\"t-1\",\"meta\":" + new Gson().toJson(meta)
                + (template == null ? "" : ",\"template\":" + new Gson().toJson(template)) + "}";
    }
}
