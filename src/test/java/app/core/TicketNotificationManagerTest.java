package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import com.google.gson.Gson;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A ticket just bought is shown as a notification with its barcode, read back from the stored ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketNotificationManagerTest {

    @Test
    public void theStoredTicketOfANewPurchaseIsNotified() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The Application's start up to the licence check creates and registers the shop's component.
        PlannerStart.startBehindTheLicenceCheck("{}");
        try {
            // Behind the licence check: the backend it would hand over, with ticket notifications.
            BackendRegistry.currentBackend = new Gson().fromJson("{\"licenses\":[\"mobileShop.TicketNotifications\"]}",
                    BackendConfig.class);
            // The stored tickets of the shop's database, as the component hands them to the ticket lookup.
            TicketRepositoryWrapperImpl wrapper = new TicketRepositoryWrapperImpl(context);
            EntryDao tickets = wrapper.ticketRepository;
            TicketEntry entry = new TicketEntry();
            entry.setTicketId("t-1");
            entry.setPurchaseId("p-1");
            entry.setMeta("{}");
            entry.setTemplate("{\"purchase_id\":\"p-1\",\"content\":{\"images\":{\"aztec_barcode\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAAB"
                    + "CAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==\"}}}");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> tickets.save(entry, continuation));

            // The user picks "show as notification" for the new ticket.
            Ticket3 ticket = JsonSupport.gson.fromJson("{\"purchase_id\":\"p-1\",\"title\":\"Day ticket\","
                    + "\"valid_datetime_string\":\"valid today\"}", Ticket3.class);
            new DialogClickListener2("Notification", context, ticket).onClick(null, 0);

            NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            long end = System.currentTimeMillis() + 10_000;
            while (shadowOf(notifications).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(1, shadowOf(notifications).getAllNotifications().size());
            Notification shown = shadowOf(notifications).getNotification(TicketNotificationManager.ticketNotificationId(ticket));
            assertEquals("Day ticket", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("valid today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        } finally {
            TicketNotificationManager.instance = null;
            BackendRegistry.currentBackend = null;
            ServiceLocator.get(context).release();
        }
    }
}
