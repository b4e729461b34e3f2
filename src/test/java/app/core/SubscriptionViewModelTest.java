/*
 * Robolectric tests of the subscription screens against a loopback HTTPS shop server, whose
 * handler records each request's method and path before answering with a signed response. openList
 * runs the shared setup: it starts the server, reschedules Compose's main dispatcher, enables the
 * shop features, stores a login and opens TickeosActivity on the season tickets action. The first
 * test watches the view model's running and ended lists and ends a subscription through
 * cancelSubscription. The second clicks through the Compose UI using the semantics helpers root,
 * texts and clickable, opens the detail and confirms its end action. Both then expect the same
 * sequence of a GET, a terminate POST and another GET. close logs the shop session out and closes
 * host and server, so the stored login does not carry into the next test.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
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
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Subscriptions: the shop's host opened on the season tickets screen for a logged-in customer, as the
 * library's intent opens it, on a backend not licensed for check-in, lists the shop's subscriptions split into running
 * and ended ones; a running one terminated is posted to the shop, after which the list is fetched again; a card
 * tapped opens its detail, whose end action, once confirmed, terminates it at the shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionViewModelTest {

    /**
     * Every request of these tests goes under this path; terminating one adds "/<id>/terminate".
     */
    private static final String PATH = "/index.php/mobileService/subscriptions";

    @Test
    public void listsTheSubscriptionsAndTerminatesARunningOne() throws Exception {
        // Synchronized because the server handler adds entries on its own thread while the test
        // reads them on the main thread.
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        // GETs get subscription 7, still running and terminable until a later date, and
        // subscription 8, which has terminatedAt and terminationDate set; any other method gets an
        // empty object.
        server.createContext(PATH, exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            ShopServer.sendSigned(exchange, "GET".equals(exchange.getRequestMethod()) ? "{\"subscriptions\":["
                    + subscription(7, "Monthly pass", "null", "null", "\"2030-01-31T00:00:00+01:00\"") + "," + subscription(8,
                    "Old pass", "\"2020-01-01T00:00:00+01:00\"", "\"2020-01-31T00:00:00+01:00\"", "null") + "]}" : "{}");
        });
        ActivityController<TickeosActivity> controller = null;
        try {
            controller = openList(server, tls);
            // The fragment's viewModel field is a lazy holder; getValue creates or returns the
            // view model the screen uses.
            SubscriptionViewModel viewModel = (SubscriptionViewModel) ((SubscriptionListFragment) screen(controller)).viewModel.getValue();
            List<String> running = new ArrayList<>();
            List<String> ended = new ArrayList<>();
            // observeForever keeps each converted flow collecting without a lifecycle owner; the
            // 5000 ms is how long the live data keeps collecting with no observers. Every emission
            // is recorded as its id and headline list.
            FlowLiveDataConversions.asLiveData(viewModel.getActiveSubscriptionItems(), EmptyCoroutineContext.INSTANCE, 5000L)
                    .observeForever(items -> running.add(ids(items)));
            FlowLiveDataConversions.asLiveData(viewModel.getCancelledSubscriptionItems(), EmptyCoroutineContext.INSTANCE, 5000L)
                    .observeForever(items -> ended.add(ids(items)));
            // Earlier emissions may be empty or partial, so the test waits until some recorded
            // emission matches, not the latest one.
            awaitMain(() -> running.contains("[7 Monthly pass]") && ended.contains("[8 Old pass]"));
            assertTrue(running + " " + ended, running.contains("[7 Monthly pass]") && ended.contains("[8 Old pass]"));

            // the customer terminates the running subscription: the shop is asked, and the list is fetched again
            viewModel.cancelSubscription(7L);
            // Terminating sends the POST and then a fresh GET, so three requests in total are
            // expected.
            awaitMain(() -> seen.size() >= 3);
            // The order is part of the check: the reload must come after the terminate POST.
            assertEquals("[GET " + PATH + ", POST " + PATH + "/7/terminate, GET " + PATH + "]", seen.toString());
        } finally {
            close(controller, server);
        }
    }

    @Test
    public void endsASubscriptionFromItsDetail() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext(PATH, exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // This server answers every method with the same single running subscription.
            ShopServer.sendSigned(exchange, "{\"subscriptions\":[" + subscription(7, "Monthly pass", "null", "null",
                    "\"2030-01-31T00:00:00+01:00\"") + "]}");
        });
        ActivityController<TickeosActivity> controller = null;
        try {
            controller = openList(server, tls);
            // A final copy of the controller, so the lambdas below can use it.
            ActivityController<TickeosActivity> host = controller;
            // The card appears only after the list has loaded and Compose has composed it, so the
            // test waits for a clickable node with its name.
            awaitMain(() -> clickable(root(screen(host).requireView()), "Monthly pass") != null);
            SemanticsNode card = clickable(root(screen(host).requireView()), "Monthly pass");
            ((Function0<?>) card.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            // The detail counts as ready once it is the primary fragment, it is resumed, and its
            // view model holds the loaded item.
            awaitMain(() -> screen(host) instanceof SubscriptionDetailFragment && screen(host).isResumed()
                    && ((SubscriptionDetailFragment) screen(host)).getViewModel().getSubscriptionDetailItem().getValue() != null);
            SubscriptionDetailItem shown = ((SubscriptionDetailFragment) screen(host)).getViewModel().getSubscriptionDetailItem().getValue();
            // Id, first and last name and payment title all come from the JSON built by
            // subscription, and the payment title is expected to be a LiteralText.
            assertEquals("7 Anna Berg Visa", shown.subscriptionId + " " + shown.personalizationItem.firstName + " "
                    + shown.personalizationItem.lastName + " " + ((LiteralText) shown.paymentItem.title).text);

            // the detail shows the subscription; its end action, confirmed in the dialog, terminates it at the shop
            awaitMain(() -> clickable(root(screen(host).requireView()), "MANAGE") != null);
            // Read again after the wait, because the semantics tree is rebuilt as the detail
            // composes.
            SemanticsNode detail = root(screen(host).requireView());
            assertTrue(texts(detail), texts(detail).contains("Monthly pass") && texts(detail).contains("Anna"));
            ((Function0<?>) clickable(detail, "MANAGE").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            // The end action asks for confirmation in an appcompat AlertDialog; the test waits
            // until it is showing.
            awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            // The neutral button confirms, which sends the terminate POST and then reloads the
            // list.
            awaitMain(() -> seen.size() >= 3);
            assertEquals("[GET " + PATH + ", POST " + PATH + "/7/terminate, GET " + PATH + "]", seen.toString());
        } finally {
            close(controller, server);
        }
    }

    private static void close(ActivityController<TickeosActivity> controller, HttpsServer server) {
        // Logging out clears the shop session the tests stored, so the next test starts without
        // it.
        ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession().logout();
        ShopServer.closeHost(controller, server);
    }

    /**
     * Compose's main-thread dispatcher as a new process has it: the tests' sandbox drops the main looper's messages and
     * frame callbacks between tests, and a dispatch an earlier test left scheduled would never run, so no effect or
     * recomposition would follow the first frame; that dispatch is scheduled again.
     */
    private static void restartComposeDispatcher() {
        // The dispatcher is found through the ContinuationInterceptor key of the main coroutine
        // context.
        AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        // One callback object serves both as the handler Runnable and as the Choreographer frame
        // callback.
        Object callback = ReflectionHelpers.getField(dispatcher, "dispatchCallback");
        // If a trampoline dispatch was left marked as scheduled, its message was dropped, so it is
        // posted again.
        if (ReflectionHelpers.<Boolean>getField(dispatcher, "scheduledTrampolineDispatch")) {
            ReflectionHelpers.<Handler>getField(dispatcher, "handler").post((Runnable) callback);
        }
        // The same applies to a frame dispatch: the frame callback is registered again with the
        // dispatcher's choreographer.
        if (ReflectionHelpers.<Boolean>getField(dispatcher, "scheduledFrameDispatch")) {
            dispatcher.getChoreographer().postFrameCallback((Choreographer.FrameCallback) callback);
        }
    }

    /** The Compose content's root semantics node in that view. */
    private static SemanticsNode root(View view) {
        // A RootForTest view hosts Compose content; its unmerged root is used so that separate
        // child nodes stay visible.
        if (view instanceof RootForTest) {
            return ((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
        // Depth-first through the child views: the first Compose root found wins, and a view with
        // none yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = root(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins every text in the subtree depth-first, each followed by '|'; a null node gives an
     * empty string.
     */
    private static String texts(SemanticsNode node) {
        StringBuilder out = new StringBuilder();
        if (node != null && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.append(text.getText()).append('|');
            }
        }
        for (int i = 0; node != null && i < node.getChildren().size(); i++) {
            out.append(texts(node.getChildren().get(i)));
        }
        return out.toString();
    }

    /** The innermost clickable node showing that text. */
    private static SemanticsNode clickable(SemanticsNode node, String text) {
        // Children are searched before the node itself, so the deepest match wins over a clickable
        // parent.
        for (int i = 0; node != null && i < node.getChildren().size(); i++) {
            SemanticsNode found = clickable(node.getChildren().get(i), text);
            if (found != null) {
                return found;
            }
        }
        // The match is a substring of the subtree's joined texts, so "Monthly pass" also matches a
        // longer text that contains it.
        return node != null && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts(node).contains(text) ? node : null;
    }

    /** The season tickets screen opened from the shop's host for the customer logged in earlier, on a backend not licensed for check-in. */
    private static ActivityController<TickeosActivity> openList(HttpsServer server, SSLContext tls) throws Exception {
        // The server is started before the shop is pointed at it, so the first request finds it
        // listening.
        server.start();
        // Done before the host opens, so its first composition is not stuck behind a dispatch left
        // from an earlier test.
        restartComposeDispatcher();
        // Enables the native login and subscription management features on the shop.
        ShopServer.useShopServer(server, tls, "\"mobileShop.NativeLogin\",\"mobileShop.SubscriptionManagement\"");
        ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"header\"}]");
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setAction(TickeosLibrary.LibraryAction.SHOW_SEASON_TICKET_MANAGEMENT_SCREEN);
        ActivityController<TickeosActivity> controller = ShopServer.openHost(builder);
        // The screen is ready once the host's primary navigation fragment exists and is resumed.
        awaitMain(() -> screen(controller) != null && screen(controller).isResumed());
        return controller;
    }

    private static Fragment screen(ActivityController<TickeosActivity> controller) {
        // Returns null until the fragment tagged "Subscription" exists; the visible screen is that
        // fragment's primary navigation child.
        Fragment host = controller.get().getSupportFragmentManager().findFragmentByTag("Subscription");
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String ids(List<SubscriptionListCardItem> items) {
        List<String> ids = new ArrayList<>();
        for (SubscriptionListCardItem item : items) {
            // Each card becomes "<id> <headline>", e.g. "7 Monthly pass", and the headline is
            // expected to be a LiteralText.
            ids.add(item.subscriptionId + " " + ((LiteralText) item.headline).text);
        }
        return ids.toString();
    }

    private static String subscription(long id, String name, String terminatedAt, String terminationDate, String until) {
        // terminatedAt, terminationDate and until are inserted into the JSON as given, so callers
        // pass quoted strings or the word null; the status is always active and terminable.
        return "{\"id\":" + id + ",\"status\":{\"identifier\":\"active\",\"isTerminable\":true,\"displayText\":\"Active\"},"
                + "\"name\":\"" + name + "\",\"billingDescription\":\"monthly\",\"terminatedAt\":" + terminatedAt
                + ",\"terminationDate\":" + terminationDate + ",\"terminableForCurrentPeriodUntilDate\":" + until
                + ",\"nextRenewalDate\":null,\"product\":{\"imageUrl\":\"\",\"name\":\"" + name + "\",\"price\":{\"amount\":"
                + "\"49.00\",\"currency\":\"EUR\"}},\"paymentMethod\":{\"iconUrl\":\"\",\"description\":\"Visa\"},"
                + "\"personalization\":{\"firstName\":\"Anna\",\"lastName\":\"Berg\"},\"notes\":[]}";
    }
}
