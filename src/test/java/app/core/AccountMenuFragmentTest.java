/*
 * Checks the account overview against a local HttpServer that answers from a map of path to JSON
 * and sends 404 for any other path. The test starts the library signed in, builds an
 * AccountHostActivity from the ACCOUNT destination intent, and runs the main looper in 50 ms steps
 * for up to 20 seconds until the card and the payment item show the expected values. The
 * assertions then run on whatever the views reached.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiUserCard;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account overview: the account host's menu shows the signed-in customer's name and
 * e-mail as the mobile API answers them, and the customer's default payment method on its item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountMenuFragmentTest {

    /**
     * Shared prefix of all three answered paths.
     */
    private static final String API = "/mobile-api-rest-impl/mobile/0.1.0/";

    @Test
    public void showsTheCustomerAndTheDefaultPaymentMethod() throws Exception {
        // Two methods are stored, and the default answer names the second, pm-2. The payment item
        // must therefore show pm-2's IBAN, not the first entry's.
        Map<String, String> answers = Map.of(
                API + "customer/v2/c-4711", "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\"}",
                API + "payment_data/customer/c-4711", "[{\"uid\":\"pm-1\",\"paymentMethod\":\"SEPA\",\"holder\":\"Anna Muster\",\"iban\":\"DE89370400440532013000\",\"bic\":null},"
                        + "{\"uid\":\"pm-2\",\"paymentMethod\":\"SEPA\",\"holder\":\"Ben Muster\",\"iban\":\"DE02120300000000202051\",\"bic\":null}]",
                API + "payment_data/customer/c-4711/default", "{\"defaultPaymentMethodUid\":\"pm-2\",\"details\":null}");
        HttpServer server = startMobileApi(exchange -> {
            // Lookup is by path alone, so a query string does not change the answer.
            String body = answers.get(exchange.getRequestURI().getPath());
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] bytes = body.getBytes(UTF_8);
                answerJson(exchange, bytes);
            }
            exchange.close();
        });
        try {
            Application app = RuntimeEnvironment.getApplication();
            startLibrarySignedIn();

            AccountHostActivity activity = Robolectric.buildActivity(AccountHostActivity.class,
                    HostActivity.Destination.ACCOUNT.createIntent(app)).setup().get();
            // For the ACCOUNT destination the view comes straight from the ciboHosted fragment,
            // with no child manager lookup.
            View screen = activity.getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView();
            EosUiUserCard customer = screen.findViewById(R.id.userCard);
            EosUiListItem payment = screen.findViewById(R.id.paymentMethodsItem);
            // Deadline of 20,000 ms for the polling loop below.
            long end = System.currentTimeMillis() + 20_000;
            // Runs the tasks queued during setup before the first check.
            shadowOf(Looper.getMainLooper()).idle();
            while (!("Anna Muster".equals(String.valueOf(customer.getHeadlineText()))
                    && "DE02120300000000202051".equals(String.valueOf(payment.getSubtitleText())))
                    && System.currentTimeMillis() < end) {
                // Advances the main looper's clock by 50 ms and runs the tasks that fall due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // Asserting after the loop reports the value actually reached if the deadline passed.
            assertEquals("Anna Muster", String.valueOf(customer.getHeadlineText()));
            assertEquals("anna@example.org", String.valueOf(customer.getSubtitleText()));
            assertEquals("DE02120300000000202051", String.valueOf(payment.getSubtitleText()));
            // The payment item must be enabled for a signed-in customer.
            assertTrue("payment methods locked for a signed-in customer", payment.isEnabled());
        } finally {
            stopMobileApi(server);
        }
    }
}
