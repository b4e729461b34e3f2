/*
 * Runs the registration flow under Robolectric against a local HTTP server. The customer endpoint
 * records what it receives and answers with the e-mail, the token endpoint answers with a customer
 * id and tokens, and every other path gets 503. The test fills the form, ticks the agreement and
 * clicks register. It then waits for the success fragment and checks the recorded request and that
 * the form is hidden beneath it.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.fragment.app.FragmentManager;
import com.sun.net.httpserver.HttpServer;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Register a customer account: the registration screen of the account host sends the typed
 * e-mail and password to the mobile API's account/customer endpoint, logs in with them and shows the
 * registration success screen on top of the form; the password passes the tenant's rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationFragmentTest {

    @Test
    public void sendsTheRegistrationLogsInAndShowsTheSuccessScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Captures the registration request as the method, a space and the body in one string,
        // written on the server thread.
        AtomicReference<String> registration = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/customer".equals(path)) {
                registration.set(exchange.getRequestMethod() + " "
                        + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                body = "{\"response\":{\"email\":\"anna@example.org\"}}".getBytes(UTF_8);
            } else if ("/mobile-api-rest-impl/mobile/0.1.0/account/token/request".equals(path)) {
                body = "{\"uuid\":\"c-4711\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}".getBytes(UTF_8);
            }
            // Any other path is refused with 503 and no body, so an unplanned request cannot
            // succeed.
            if (body == null) {
                exchange.sendResponseHeaders(503, -1);
            } else {
                answerJson(exchange, body);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            // Starts the library without signing anyone in.
            startLibrary();

            AccountHostActivity activity = openAccountHost(HostActivity.Destination.REGISTRATION);
            FragmentManager fragments = activity.getSupportFragmentManager();
            // Here the hosted fragment is the form itself, so it is found directly by its tag in
            // the activity's manager.
            RegistrationFragment form = (RegistrationFragment) fragments.findFragmentByTag("ciboHosted");
            // Binds to the existing view, so the test types into the real inputs.
            RegistrationBinding binding = RegistrationBinding.bind(form.requireView());
            binding.emailInput.getEditText().setText("anna@example.org");
            binding.passwordInput.getEditText().setText("Geheim-2024!");
            binding.agreementSwitch.setChecked(true);
            binding.registerButton.performClick();

            RegistrationSuccessFragment success = awaitShown(fragments, RegistrationSuccessFragment.class);
            // The password is sent with POST exactly as typed, alongside the e-mail.
            assertEquals("POST {\"email\":\"anna@example.org\",\"password\":\"Geheim-2024!\"}", registration.get());
            assertNotNull("success screen not shown", success);
            // The success screen is added over the form: the form is hidden, not removed.
            assertTrue("form not hidden under the success screen", form.isHidden());
        } finally {
            stopMobileApi(server);
        }
    }
}
