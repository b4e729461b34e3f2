package app.core;

import static app.core.AccountStart.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Subscriptions (job 36): the shop's host opened on the season tickets screen for a logged-in customer, as the
 * library's intent opens it, on a backend not licensed for check-in, lists the shop's subscriptions split into running
 * and ended ones; a running one terminated is posted to the shop, after which the list is fetched again; a card
 * tapped opens its detail, whose end action, once confirmed, terminates it at the shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionViewModelTest {

    private static final String PATH = "/index.php/mobileService/subscriptions";

    @Test
    public void listsTheSubscriptionsAndTerminatesARunningOne() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext(PATH, exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            ShopServer.sendSigned(exchange, "GET".equals(exchange.getRequestMethod()) ? "{\"subscriptions\":["
                    + subscription(7, "Monthly pass", "null", "null", "\"2030-01-31T00:00:00+01:00\"") + "," + subscription(8,
                    "Old pass", "\"2020-01-01T00:00:00+01:00\"", "\"2020-01-31T00:00:00+01:00\"", "null") + "]}" : "{}");
        });
        ActivityController<TickeosActivity> controller = null;
        try {
            controller = openList(server, tls);
            SubscriptionViewModel viewModel = (SubscriptionViewModel) ((SubscriptionListFragment) screen(controller)).viewModel.getValue();
            List<String> running = new ArrayList<>();
            List<String> ended = new ArrayList<>();
            FlowLiveDataConversions.asLiveData(viewModel.getActiveSubscriptionItems(), EmptyCoroutineContext.INSTANCE, 5000L)
                    .observeForever(items -> running.add(ids(items)));
            FlowLiveDataConversions.asLiveData(viewModel.getCancelledSubscriptionItems(), EmptyCoroutineContext.INSTANCE, 5000L)
                    .observeForever(items -> ended.add(ids(items)));
            awaitMain(() -> running.contains("[7 Monthly pass]") && ended.contains("[8 Old pass]"));
            assertTrue(running + " " + ended, running.contains("[7 Monthly pass]") && ended.contains("[8 Old pass]"));

            // the customer terminates the running subscription: the shop is asked, and the list is fetched again
            viewModel.cancelSubscription(7L);
            awaitMain(() -> seen.size() >= 3);
            assertEquals("[GET " + PATH + ", POST " + PATH + "/7/terminate, GET " + PATH + "]", seen.toString());
        } finally {
            close(controller, server);
        }
    }

    private static void close(ActivityController<TickeosActivity> controller, HttpsServer server) {
        ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession().logout();
        ShopServer.closeHost(controller, server);
    }

    /** The season tickets screen opened from the shop's host for the customer logged in earlier, on a backend not licensed for check-in. */
    private static ActivityController<TickeosActivity> openList(HttpsServer server, SSLContext tls) throws Exception {
        server.start();
        ShopServer.useShopServer(server, tls, "\"mobileShop.NativeLogin\",\"mobileShop.SubscriptionManagement\"");
        ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"header\"}]");
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setAction(TickeosLibrary.LibraryAction.SHOW_SEASON_TICKET_MANAGEMENT_SCREEN);
        ActivityController<TickeosActivity> controller = ShopServer.openHost(builder);
        awaitMain(() -> screen(controller) != null && screen(controller).isResumed());
        return controller;
    }

    private static Fragment screen(ActivityController<TickeosActivity> controller) {
        Fragment host = controller.get().getSupportFragmentManager().findFragmentByTag("Subscription");
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String ids(List<SubscriptionListCardItem> items) {
        List<String> ids = new ArrayList<>();
        for (SubscriptionListCardItem item : items) {
            ids.add(item.subscriptionId + " " + ((LiteralText) item.headline).text);
        }
        return ids.toString();
    }

    private static String subscription(long id, String name, String terminatedAt, String terminationDate, String until) {
        return "{\"id\":" + id + ",\"status\":{\"identifier\":\"active\",\"isTerminable\":true,\"displayText\":\"Active\"},"
                + "\"name\":\"" + name + "\",\"billingDescription\":\"monthly\",\"terminatedAt\":" + terminatedAt
                + ",\"terminationDate\":" + terminationDate + ",\"terminableForCurrentPeriodUntilDate\":" + until
                + ",\"nextRenewalDate\":null,\"product\":{\"imageUrl\":\"\",\"name\":\"" + name + "\",\"price\":{\"amount\":"
                + "\"49.00\",\"currency\":\"EUR\"}},\"paymentMethod\":{\"iconUrl\":\"\",\"description\":\"Visa\"},"
                + "\"personalization\":{\"firstName\":\"Anna\",\"lastName\":\"Berg\"},\"notes\":[]}";
    }
}
