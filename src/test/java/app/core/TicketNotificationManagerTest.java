package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import androidx.room.Room;
import com.google.gson.Gson;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import de.rendavia.mticket.di.core.ComponentLocator;
import de.rendavia.mticket.utils.CoDispatchersImpl;
import java.lang.reflect.Proxy;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** A ticket just bought is shown as a notification with its barcode, read back from the stored ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketNotificationManagerTest {

    @Test
    public void theStoredTicketOfANewPurchaseIsNotified() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MobileShopRoomDatabase database = Room.inMemoryDatabaseBuilder(context, MobileShopRoomDatabase.class)
                .allowMainThreadQueries().build();
        try {
            // Behind the licence check: the backend it would hand over, with ticket notifications.
            BackendRegistry.currentBackend = new Gson().fromJson("{\"licenses\":[\"mobileShop.TicketNotifications\"]}",
                    BackendConfig.class);
            // The stored tickets over the shop's database, handed to the ticket lookup as the shop's AppComponent would
            // inject them (its Dagger implementation is kept out).
            TicketRepositoryImpl tickets = new TicketRepositoryImpl(database.getTicketStorage(),
                    (TicketMetaRepository) Proxy.newProxyInstance(TicketMetaRepository.class.getClassLoader(),
                            new Class<?>[] {TicketMetaRepository.class}, (proxy, method, args) -> null));
            ComponentLocator.INSTANCE.setComponentProvider(AppComponent.class, c -> (AppComponent) Proxy.newProxyInstance(
                    AppComponent.class.getClassLoader(), new Class<?>[] {AppComponent.class}, (proxy, method, args) -> {
                        if (args != null && args[0] instanceof TicketRepositoryWrapperImpl) {
                            ((TicketRepositoryWrapperImpl) args[0]).ticketRepository = tickets;
                            ((TicketRepositoryWrapperImpl) args[0]).coDispatchers = new CoDispatchersImpl();
                        }
                        return null;
                    }));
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
            ReflectionHelpers.<java.util.Map<?, ?>>getField(ComponentLocator.INSTANCE, "componentProviderMap")
                    .remove(AppComponent.class);
            database.close();
        }
    }
}
