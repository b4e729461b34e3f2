/*
 * Tests the account host's login screen against a local mobile API. The first test returns a token
 * on success and checks the body that was sent, the stored session and that the activity closes.
 * The second returns a 400 invalid_grant error and checks which exception the view model posts.
 * The third moves the login fragment onto the back stack and checks that it still saves state
 * without a view. Both tests that use a server stop it in their finally blocks.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.buildAccountHost;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.mobileapi.exception.InvalidCredentialsException;
import eos.uptrade.ui_components.EosUiInputPassword;
import eos.uptrade.ui_components.EosUiTextInput;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Log in to the customer account: the login screen of the account host sends the typed
 * credentials to the mobile API's token endpoint, keeps the session it answers with and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginFragment2Test {

    @Test
    public void sendsTheCredentialsKeepsTheSessionAndCloses() throws Exception {
        // Written on the server's thread and read on the test thread after the wait.
        AtomicReference<String> tokenRequest = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            // Only the token endpoint is answered; any other path gets 503 with no body, and the
            // close at the end runs for both branches.
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/token/request".equals(exchange.getRequestURI().getPath())) {
                tokenRequest.set(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                // The uuid is what the session later reports as the user id, as the assertions
                // below check.
                byte[] body = "{\"uuid\":\"c-4711\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}".getBytes(UTF_8);
                answerJson(exchange, body);
            } else {
                exchange.sendResponseHeaders(503, -1);
            }
            exchange.close();
        });
        try {
            startLibrary();

            AccountHostActivity activity = openAccountHost(HostActivity.Destination.LOGIN);
            LoginFragment2 login = (LoginFragment2) activity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            View screen = login.requireView();
            ((EosUiTextInput) screen.findViewById(R.id.email)).getEditText().setText("anna@example.org");
            ((EosUiInputPassword) screen.findViewById(R.id.password)).getEditText().setText("geheim");
            screen.findViewById(R.id.login).performClick();

            LoginViewModel model = login.getViewModel();
            // The loop idles the main looper in 50 ms steps until the activity is finishing and
            // loading is back to Idle, or 20 seconds of wall time have passed. After a timeout,
            // the asserts below report which condition failed.
            long end = System.currentTimeMillis() + 20_000;
            while (!(activity.isFinishing() && model.loadingState.getValue() == LoginViewModel.State.Idle)
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // The exact string pins both the key names and their order, username then password.
            assertEquals("{\"username\":\"anna@example.org\",\"password\":\"geheim\"}", tokenRequest.get());
            assertTrue("login screen still open", activity.isFinishing());
            assertNull("error shown after login", model.errorDialog.getValue());
            assertEquals(LoginViewModel.State.Idle, model.loadingState.getValue());
            assertTrue(model.sessionRepository.isLoggedIn());
            assertEquals("c-4711", model.sessionRepository.getUserIdLiveData().getValue());
            assertEquals("anna@example.org", model.sessionRepository.getUsernameLiveData().getValue());
        } finally {
            stopMobileApi(server);
        }
    }

    /** A refused login whose error body carries a null description still reads as wrong credentials. */
    @Test
    public void invalidGrantWithANullDescriptionIsShownAsInvalidCredentials() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/token/request".equals(exchange.getRequestURI().getPath())) {
                byte[] body = "{\"error\":\"invalid_grant\",\"error_description\":null}".getBytes(UTF_8);
                // The JSON type is set explicitly so the body is read as JSON; the 400 status
                // carries the error, and the description is a literal null.
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(400, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(503, -1);
            }
            exchange.close();
        });
        try {
            startLibrary();

            AccountHostActivity activity = openAccountHost(HostActivity.Destination.LOGIN);
            LoginFragment2 login = (LoginFragment2) activity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            View screen = login.requireView();
            ((EosUiTextInput) screen.findViewById(R.id.email)).getEditText().setText("anna@example.org");
            ((EosUiInputPassword) screen.findViewById(R.id.password)).getEditText().setText("falsch");
            screen.findViewById(R.id.login).performClick();

            LoginViewModel model = login.getViewModel();
            long end = System.currentTimeMillis() + 20_000;
            // This wait stops as soon as any error is posted, so the assertion below sees the
            // first one.
            while (model.errorDialog.getValue() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // The message shows the posted value, so a wrong exception type is visible in the
            // failure.
            assertTrue(String.valueOf(model.errorDialog.getValue()),
                    model.errorDialog.getValue() instanceof InvalidCredentialsException);
        } finally {
            stopMobileApi(server);
        }
    }

    /** The login screen on the back stack, its view gone, saves its state as the app goes to the background. */
    @Test
    public void savesItsStateOnTheBackStackWithoutItsView() throws Exception {
        // No server is started here, since this test only moves fragments and saves state.
        startLibrary();
        ActivityController<AccountHostActivity> host = buildAccountHost(HostActivity.Destination.LOGIN);
        FragmentManager fragments = host.get().getSupportFragmentManager();
        LoginFragment2 login = (LoginFragment2) fragments.findFragmentByTag("ciboHosted");
        // Replacing the login fragment with a blank one and adding the change to the back stack
        // keeps the fragment in the manager but destroys its view.
        fragments.beginTransaction().replace(login.getId(), new Fragment()).addToBackStack(null).commit();
        // Runs the commit at once, so the view is already gone when it is checked.
        fragments.executePendingTransactions();
        assertNull(login.getView());

        Bundle saved = new Bundle();
        // Pausing and stopping before the save follows the order of the lifecycle as the app goes
        // to the background. A saved bundle that stays empty fails the next assertion.
        host.pause().stop().saveInstanceState(saved);
        assertTrue("no state saved", !saved.isEmpty());
    }
}
