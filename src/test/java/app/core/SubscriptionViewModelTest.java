package app.core;

import static de.rendavia.mticket.ShopServer.apiClient;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import coil.Coil;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.utils.CoDispatchers;
import de.rendavia.mticket.utils.CoDispatchersImpl;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The season tickets screen: the shop's subscriptions of a logged-in customer split into running and ended ones, and a
 * running one terminated, after which the list is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionViewModelTest {

    private static final String PATH = "/index.php/mobileService/subscriptions";

    @Test
    public void listsTheSubscriptionsAndTerminatesARunningOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(PATH, exchange -> answer(exchange, seen));
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // The Application's start up to the licence check creates and registers the shop's component (the resource
        // repository registers itself with it).
        PlannerStart.startBehindTheLicenceCheck("{}");
        try {
            // Behind the licence check: the backend it would hand over (native login), and a logged-in customer.
            BackendRegistry.currentBackend = new Gson().fromJson("{\"licenses\":[\"mobileShop.NativeLogin\","
                    + "\"mobileShop.SubscriptionManagement\"]}", BackendConfig.class);
            context.getSharedPreferences("subscriptions", Context.MODE_PRIVATE).edit()
                    .putString(PreferenceKey.AUTH_TYPE.key, "AUTHORIZATION")
                    .putString(PreferenceKey.AUTHORIZATION.key, "[{\"name\":\"customer\",\"type\":\"token\"}]").commit();
            CoDispatchers dispatchers = new CoDispatchersImpl();
            SharedPrefsWrapper preferences = new SharedPrefsWrapper(context.getSharedPreferences("subscriptions",
                    Context.MODE_PRIVATE), dispatchers);
            TimeProvider clock = (TimeProvider) Proxy.newProxyInstance(TimeProvider.class.getClassLoader(),
                    new Class<?>[] {TimeProvider.class}, (proxy, method, args) -> Instant.now());
            MobileShopSession session = new MobileShopSession(context, preferences, () -> null, () -> null, () -> null, clock,
                    dispatchers, scope, new QuickCheckoutPaymentRepository(preferences));

            // The shop's client, request handler and use cases as the shop's graph joins them, and the screen's view model
            // from the subscription module's factory, as SubscriptionListFragment gets it injected.
            ApiClient2 client = apiClient(server, tls);
            CoilDrawableWrapper images = new CoilDrawableWrapper(context);
            MobileShopSubscriptionUseCases useCases = new MobileShopSubscriptionUseCases(scope,
                    new SubscriptionRequestHandler(client), images,
                    new PaymentMethodAppearanceMapper(new ResourceRepositoryWrapper(context), images), clock, session);
            SubscriptionListFragment fragment = new SubscriptionListFragment();
            SubscriptionModule.Factory.createSubscriptionProvider(context, useCases).inject(fragment);
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            SubscriptionViewModel viewModel = new ViewModelProvider(activity,
                    fragment.viewModelFactoryFactory.create(activity, null)).get(SubscriptionViewModel.class);
            List<String> running = new ArrayList<>();
            List<String> ended = new ArrayList<>();
            FlowLiveDataConversions.asLiveData(viewModel.getActiveSubscriptionItems(), EmptyCoroutineContext.INSTANCE, 5000L)
                    .observeForever(items -> running.add(ids(items)));
            FlowLiveDataConversions.asLiveData(viewModel.getCancelledSubscriptionItems(), EmptyCoroutineContext.INSTANCE, 5000L)
                    .observeForever(items -> ended.add(ids(items)));
            await(() -> running.contains("[7 Monthly pass]"));
            assertTrue(ended.toString(), ended.contains("[8 Old pass]"));

            // The customer terminates the running subscription: the shop is asked, and the list is fetched again.
            viewModel.cancelSubscription(7L);
            await(() -> seen.size() >= 3);
            assertEquals("[GET " + PATH + ", POST " + PATH + "/7/terminate, GET " + PATH + "]", seen.toString());
        } finally {
            CoroutineScopeKt.cancel(scope, null);
            Coil.reset();
            ServiceLocator.get(context).release();
            BackendRegistry.currentBackend = null;
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    private static String ids(List<SubscriptionListCardItem> items) {
        List<String> ids = new ArrayList<>();
        for (SubscriptionListCardItem item : items) {
            ids.add(item.subscriptionId + " " + ((LiteralText) item.headline).text);
        }
        return ids.toString();
    }

    private static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    /** The shop's side: a running and an ended subscription. */
    private static void answer(HttpExchange exchange, List<String> seen) throws java.io.IOException {
        seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        String body = "GET".equals(exchange.getRequestMethod()) ? "{\"subscriptions\":[" + subscription(7, "Monthly pass",
                "null", "null", "\"2030-01-31T00:00:00+01:00\"") + "," + subscription(8, "Old pass",
                "\"2020-01-01T00:00:00+01:00\"", "\"2020-01-31T00:00:00+01:00\"", "null") + "]}" : "{}";
        byte[] response = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, response.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response);
        }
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
