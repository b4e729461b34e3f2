/*
 * Drives the forgotten-password flow in Robolectric against a local HTTP server from
 * startMobileApi. The test types an e-mail on the login fragment and clicks its link. It then
 * builds the reset host from the intent that the login activity started and presses reset. Once
 * the success fragment appears, it checks the recorded request and finally the retry button after
 * a failing answer. The server handler and the test share state only through atomic holders,
 * because the handler runs on the server's thread.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiTextInput;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Reset a forgotten password: the login screen's link opens the reset screen with the typed
 * e-mail, which sends it to the mobile API's password/forgotten endpoint and shows the success screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordResetFragmentTest {

    @Test
    public void sendsTheResetRequestAndShowsTheSuccessScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Filled by the handler with method and body of the last reset call; null until one
        // arrives, which is what the retry wait below relies on.
        AtomicReference<String> resetRequest = new AtomicReference<>();
        // Selects 503 instead of 204 for the reset endpoint; false at first so the first request
        // succeeds.
        AtomicBoolean failing = new AtomicBoolean();
        HttpServer server = startMobileApi(exchange -> {
            // Only this exact path is recorded; every other path gets 503, so an unexpected call
            // can never pass for the reset request.
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/password/forgotten".equals(exchange.getRequestURI().getPath())) {
                resetRequest.set(exchange.getRequestMethod() + " "
                        + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                // A length of -1 sends no response body at all.
                exchange.sendResponseHeaders(failing.get() ? 503 : 204, -1);
            } else {
                exchange.sendResponseHeaders(503, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrary();

            AccountHostActivity loginActivity = openAccountHost(HostActivity.Destination.LOGIN);
            // The account host shows its screen under the tag "ciboHosted"; the cast throws if the
            // login destination hosts another fragment.
            LoginFragment2 login = (LoginFragment2) loginActivity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            ((EosUiTextInput) login.requireView().findViewById(R.id.email)).getEditText().setText("anna@example.org");
            // The link starts a new activity instead of swapping fragments, so the reset intent is
            // taken from the shadow's queue of started activities.
            login.requireView().findViewById(R.id.passwordForgotten).performClick();
            Intent resetIntent = shadowOf(loginActivity).getNextStartedActivity();

            // Robolectric does not launch started intents by itself, so the reset host is built
            // from the captured intent; setup runs it up to resumed.
            AccountHostActivity resetActivity = Robolectric.buildActivity(AccountHostActivity.class, resetIntent).setup().get();
            // Runs pending main-looper work so the hosted fragment is attached before it is looked
            // up.
            shadowOf(Looper.getMainLooper()).idle();
            FragmentManager fragments = resetActivity.getSupportFragmentManager();
            PasswordResetFragment reset = (PasswordResetFragment) fragments.findFragmentByTag("ciboHosted");
            // Proves the e-mail typed on the login screen travelled through the intent into the
            // reset form.
            assertEquals("anna@example.org", reset.getBinding().emailInput.getEditText().getText().toString());
            reset.getBinding().resetButton.performClick();

            // The success screen follows the server's answer, so by then the handler has recorded
            // the request checked next.
            PasswordResetSuccessFragment success = awaitShown(fragments, PasswordResetSuccessFragment.class);
            assertEquals("POST {\"emailAddress\":\"anna@example.org\"}", resetRequest.get());
            assertNotNull("success screen not shown", success);
            assertEquals(app.getString(R.string.eos_mob_customer__passwordreset_success_close_button_backtologin),
                    ((TextView) success.requireView().findViewById(R.id.backToLoginButton)).getText().toString());

            // a retry that the server fails leaves the retry button ready for another tap
            failing.set(true);
            // Cleared so the wait below can tell the retry's request apart from the first one.
            resetRequest.set(null);
            EosUiButton retry = success.requireView().findViewById(R.id.retryButton);
            retry.performClick();
            // Waits for both conditions: the request alone arriving could still catch the button
            // before the 503 answer has been handled.
            awaitMain(() -> resetRequest.get() != null && !retry.isLoading());
            assertFalse("retry still loading after the failure", retry.isLoading());
            assertTrue("retry not clickable after the failure", retry.isClickable());
        } finally {
            // Runs even when an assertion fails.
            stopMobileApi(server);
        }
    }
}
