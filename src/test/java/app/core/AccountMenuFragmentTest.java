package app.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiUserCard;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account overview (job 62): the account host's menu shows the signed-in customer's name and
 * e-mail as the mobile API answers them, and the customer's default payment method on its item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountMenuFragmentTest {

    private static final String API = "/mobile-api-rest-impl/mobile/0.1.0/";

    @Test
    public void showsTheCustomerAndTheDefaultPaymentMethod() throws Exception {
        Map<String, String> answers = Map.of(
                API + "customer/v2/c-4711", "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\"}",
                API + "payment_data/customer/c-4711", "[{\"uid\":\"pm-1\",\"paymentMethod\":\"SEPA\",\"holder\":\"Anna Muster\",\"iban\":\"DE89370400440532013000\",\"bic\":null},"
                        + "{\"uid\":\"pm-2\",\"paymentMethod\":\"SEPA\",\"holder\":\"Ben Muster\",\"iban\":\"DE02120300000000202051\",\"bic\":null}]",
                API + "payment_data/customer/c-4711/default", "{\"defaultPaymentMethodUid\":\"pm-2\",\"details\":null}");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = answers.get(exchange.getRequestURI().getPath());
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] bytes = body.getBytes(UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("cibo.apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(app, new Configuration.Builder().build());
            }
            // Behind the licence check: the account library as XiXoAccessor.initialize sets it up
            // (a library of its own: one starts once), with the session a login leaves behind.
            CiboInitializer library = new CiboInitializer();
            CiboInitializer.factory = context -> library;
            library.getState().setBackendConfig(new CiboBackendConfiguration("ssb", CiboEnvironment.STAGING));
            library.init(app);
            AppComponents.SessionComponent session = (AppComponents.SessionComponent) library.getState().getAppComponent();
            session.tokenStoreProvider.get().setTokens(new AuthTokens("c-4711", "at-1", "rt-1", null, "anna@example.org"));

            AccountHostActivity activity = Robolectric.buildActivity(AccountHostActivity.class,
                    HostActivity.Destination.ACCOUNT.createIntent(app)).setup().get();
            View screen = activity.getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView();
            EosUiUserCard customer = screen.findViewById(R.id.userCard);
            EosUiListItem payment = screen.findViewById(R.id.paymentMethodsItem);
            long end = System.currentTimeMillis() + 20_000;
            shadowOf(Looper.getMainLooper()).idle();
            while (!("Anna Muster".equals(String.valueOf(customer.getHeadlineText()))
                    && "DE02120300000000202051".equals(String.valueOf(payment.getSubtitleText())))
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals("Anna Muster", String.valueOf(customer.getHeadlineText()));
            assertEquals("anna@example.org", String.valueOf(customer.getSubtitleText()));
            assertEquals("DE02120300000000202051", String.valueOf(payment.getSubtitleText()));
            assertTrue("payment methods locked for a signed-in customer", payment.isEnabled());
        } finally {
            System.clearProperty("cibo.apiBaseUrl");
            server.stop(0);
        }
    }
}
