/*
 * Checks that the app publishes dynamic launcher shortcuts for a valid stored ticket and for the
 * product list. The first test sets the static active backend by reflection, stores one ticket
 * that is valid for a day, calls the two shortcut updates directly and inspects what
 * ShortcutManager then holds. The second test drives the whole path instead. A loopback HTTPS shop
 * answers login, sync and ticket requests, the login screen is filled in and tapped, and the sync
 * and download workers are started by hand. It then polls until the ticket shortcut appears. Only
 * the second test logs out, closes host and server, and resets the static backend field
 * afterwards.
 */
package de.rendavia.mticket.shortcut;

import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openHost;
import static de.rendavia.mticket.ShopServer.runUntil;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;

import app.core.ScheduledWork;
import app.core.ServiceLocator;
import app.core.TicketNotificationManagerTest;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import eos.uptrade.ui_components.EosUiTextInput;
import javax.net.ssl.SSLContext;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's shortcuts: the one valid ticket opens straight from the launcher, and the product list has one of its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationShortcutHandlerTest {

    @Test
    public void theOnlyValidTicketAndTheProductListGetShortcuts() {
        Context context = RuntimeEnvironment.getApplication();
        // Behind the licence check: the backend it would hand over, with app shortcuts licensed.
        ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", GsonUtils.getGson().fromJson(
                "{\"identifier\":\"shortcuts\",\"licenses\":[\"mobileShop.ApplicationShortcuts\"]}", Backend.class));
        // The end lies one day (86,400,000 ms) past now, and validity_begin 0 is the epoch, so the
        // ticket counts as valid while the test runs.
        long end = System.currentTimeMillis() + 86_400_000L;
        String meta = "{\"purchase_id\":\"t-1\",\"title\":\"Day ticket\",\"validity_begin\":0,\"validity_end\":" + end + "}";
        // The meta is a JSON text nested in the ticket JSON, so Gson's toJson turns it into a
        // quoted, escaped string before it is embedded.
        TicketStorageHelper.storeTickets(context, Collections.singletonMap("t-1", GsonUtils.getGson().fromJson(
                "{\"ticket_id\":\"t-1\",\"meta\":" + GsonUtils.getGson().toJson(meta) + "}", BaseTicket.class)));
        ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);

        // As the dashboard does when it shows the tickets and the shop.
        ApplicationShortcutHandler.updateTicketShortcuts(context);
        // The ticket shortcut appears asynchronously, so the main looper is advanced in 50 ms
        // steps until a dynamic shortcut exists or 10 s of wall time have passed; after a timeout
        // the size assertion reports the failure.
        long deadline = System.currentTimeMillis() + 10_000;
        while (shortcuts.getDynamicShortcuts().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // Called only after the ticket shortcut exists; the assertions below expect the ticket at
        // index 0 and the product list at index 1.
        ApplicationShortcutHandler.updateProductListShortcut(context);

        List<ShortcutInfo> dynamic = shortcuts.getDynamicShortcuts();
        assertEquals(2, dynamic.size());
        Intent ticket = dynamic.get(0).getIntent();
        // The ticket shortcut's action is the ticket id behind a fixed prefix, and the same id
        // travels as the "ticket" extra.
        assertEquals("MYTICKET:t-1", ticket.getAction());
        assertEquals("t-1", ticket.getStringExtra("ticket"));
        assertEquals(ApplicationShortcutHandler.PRODUCT_LIST, dynamic.get(1).getIntent().getAction());
        // Both open screens the app declares.
        for (ShortcutInfo shortcut : dynamic) {
            // resolveActivity returns null when no declared activity handles the intent; the
            // intent's text serves as the failure message.
            assertNotNull(shortcut.getIntent().toString(),
                    context.getPackageManager().resolveActivity(shortcut.getIntent(), 0));
        }
    }

    /**
     * After a login on the shop host's login screen, behind the licence check, the ticket that the login's ticket sync
     * brings from the loopback shop is downloaded, and the dashboard publishes the launcher's shortcut to it.
     */
    @Test
    public void theTicketSyncedAfterALoginOnTheHostGetsAShortcut() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // Counts /ticket requests: the first one passes null to
        // TicketNotificationManagerTest.ticket, and every later one passes a meta holding
        // purchase_id t-1.
        AtomicInteger tickets = new AtomicInteger();
        // One root context serves every route, telling them apart by the path's ending.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            exchange.getRequestBody().readAllBytes();
            if (path.endsWith("/login")) {
                sendSigned(exchange, ShopServer.LOGIN_ANSWER);
            } else if (path.endsWith("/sync")) {
                sendSigned(exchange, "{\"tickets\":[\"t-1\"]}");
            } else if (path.endsWith("/ticket")) {
                // the sync's ticket first (its meta), then its download (with its template)
                sendSigned(exchange, "{\"tickets\":{\"t-1\":" + TicketNotificationManagerTest.ticket(
                        tickets.getAndIncrement() == 0 ? null : "{\"purchase_id\":\"t-1\"}") + "}}");
            } else {
                // Any other path gets a 404 with no body (length -1).
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            String licences = "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.ApplicationShortcuts\"";
            // Licences for the dashboard, native login and app shortcuts; the second test needs
            // all three for its path from login to shortcut.
            useShopServer(server, tls, licences);
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_LOGIN_SCREEN);
            controller = openHost(builder);
            TickeosActivity activity = controller.get();
            ((EosUiTextInput) activity.findViewById(R.id.tickeos_login_email_input)).getEditText().setText("anna@example.org");
            ((EosUiTextInput) activity.findViewById(R.id.tickeos_login_password_input)).getEditText().setText("geheim");
            // The tap is expected to reach the /login route above, which answers with
            // ShopServer.LOGIN_ANSWER.
            activity.findViewById(R.id.tickeos_login_login_button).performClick();
            // the login done: the dashboard (the host's first screen, under the login screen until then) shown again, listening
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DashboardFragment").isResumed());
            // the ticket sync the login enqueued, then the download of the synced ticket, run as the job scheduler runs them
            ScheduledWork.start(context, TicketSyncWorker.class.getName());
            // The download is started only once the sync has a SUCCEEDED run, since it fetches the
            // ticket the sync listed.
            runUntil(() -> finished(context, TicketSyncWorker.class.getName()));
            ScheduledWork.start(context, TicketDownloadWorker.class.getName());
            runUntil(() -> finished(context, TicketDownloadWorker.class.getName()));
            ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
            // The shortcut is published after the download, so the test polls for it rather than
            // asserting at once.
            runUntil(() -> ticketShortcut(shortcuts) != null);

            assertEquals("MYTICKET:t-1", ticketShortcut(shortcuts).getIntent().getAction());
        } finally {
            // The session is logged out in finally so no stored login carries into later tests in
            // the same process.
            ServiceLocator.get(context).getMobileShopSession().logout();
            closeHost(controller, server);
            // activeBackend is a static field; it is reset to null so later tests start without
            // this backend.
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", null);
        }
    }

    /**
     * The shortcut is looked up by its id "ticketShortcut"; the method returns null while it is
     * absent, which keeps runUntil polling.
     */
    private static ShortcutInfo ticketShortcut(ShortcutManager shortcuts) {
        return shortcuts.getDynamicShortcuts().stream().filter(s -> s.getId().equals("ticketShortcut")).findFirst().orElse(null);
    }

    /**
     * Returns true once any run under this unique name has SUCCEEDED; failed or cancelled runs
     * never make it true. The future's checked exceptions are rethrown unchecked so the call fits
     * into a lambda.
     */
    private static boolean finished(Context context, String uniqueName) {
        try {
            return WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get().stream()
                    .anyMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
