/*
 * Exercises the change-password screen and its password reset against a loopback mobile API. Each
 * test starts the program signed in and opens the screen from the profile, then checks what is
 * sent. A weak new password is refused before any request, while a strong one goes out as a PUT
 * and leads back to the profile. The reset refuses an empty e-mail, then posts a valid one. A 503
 * on the change keeps the screen open with an error dialog.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openFromProfile;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobility.core.ui.ErrorDialogFragment;
import eos.uptrade.ui_components.EosUiInputPassword;
import eos.uptrade.ui_components.EosUiTextInput;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Change the password: the profile's change-password item, in the graph the account host's
 * profile entry hosts, opens the change-password screen; it rates the typed password by the tenant's
 * rules, refuses a weak one without asking the server and sends a strong one with the current password
 * to the mobile API, then goes back to the profile. Its "Password Forgotten" opens the graph's password reset, which
 * refuses an empty e-mail and sends a valid one to the mobile API, then shows the graph's success screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangePasswordFragmentTest {

    @Test
    public void ratesRefusesAWeakPasswordAndSendsAStrongOne() throws Exception {
        // A copy-on-write list, because the server's handler thread adds to it while the test
        // thread reads it.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startRecordingMobileApi("account/customer/c-4711/password", requests);
        try {
            ChangePasswordFragment screen = openSignedIn();
            // Kept now, since the graph is still needed after the screen has left.
            eos.ProfileFragment graph = (eos.ProfileFragment) screen.requireParentFragment();
            EosUiInputPassword current = screen.requireView().findViewById(R.id.currentPasswordInput);
            EosUiInputPassword input = screen.requireView().findViewById(R.id.newPasswordInput);
            TextView rules = screen.requireView().findViewById(R.id.passwordPredicates);

            current.getEditText().setText("Alt-2023!abc");
            input.getEditText().setText("geheim");
            // The test waits for the rating to settle: the short lowercase word is rated 1, on a
            // bar whose maximum is 4.
            awaitMain(() -> input.getPasswordStrength() == 1);
            assertEquals(4, input.getPasswordStrengthProgressBar().getMaximum());
            // While the typed password fails the tenant's rules, the rules line shows the generic
            // requirements message.
            assertEquals(screen.getString(R.string.eos_cibo__error_password_requirements_message), rules.getText().toString());
            screen.requireView().findViewById(R.id.nativePasswordChangeButton).performClick();
            awaitMain(() -> input.getError() != null);
            assertNotNull("weak password taken", input.getError());
            // An empty record proves the weak password was refused on the device, without a call
            // to the server.
            assertEquals(List.of(), requests);

            // A password the rules accept; the next click on the same button sends the change.
            input.getEditText().setText("Geheim-2024!");
            screen.requireView().findViewById(R.id.nativePasswordChangeButton).performClick();
            awaitMain(() -> screen.getView() == null);
            // Exactly one request: the PUT with authUID, the current password as oldPassword and
            // the new one as newPassword.
            assertEquals(List.of("PUT {\"authUID\":\"c-4711\",\"oldPassword\":\"Alt-2023!abc\",\"newPassword\":\"Geheim-2024!\"}"), requests);
            assertEquals(R.id.eos_mob_customer__nav_fragment_profile, graph.getNavController().getCurrentDestination().getId());
        } finally {
            stopMobileApi(server);
        }
    }

    @Test
    public void passwordForgottenOpensTheResetWhichReachesTheSuccessScreen() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startRecordingMobileApi("account/password/forgotten", requests);
        try {
            ChangePasswordFragment screen = openSignedIn();
            eos.ProfileFragment graph = (eos.ProfileFragment) screen.requireParentFragment();
            screen.requireView().findViewById(R.id.passwordForgotten).performClick();
            // The reset opens inside the same graph, so it is looked up in the graph's child
            // fragment manager.
            PasswordResetFragment reset = awaitShown(graph.getChildFragmentManager(), PasswordResetFragment.class);
            EosUiTextInput email = reset.getBinding().emailInput;

            // Clicking with the e-mail still empty must set an error and send nothing.
            reset.getBinding().resetButton.performClick();
            awaitMain(() -> email.getError() != null);
            assertNotNull("empty e-mail taken", email.getError());
            assertEquals(List.of(), requests);
            email.getEditText().setText("anna@example.org");
            reset.getBinding().resetButton.performClick();

            // The success screen must be both shown and the graph's current destination.
            assertNotNull("success screen not shown", awaitShown(graph.getChildFragmentManager(), PasswordResetSuccessFragment.class));
            assertEquals(R.id.eos_mob_customer__nav_fragment_passwordreset_success, graph.getNavController().getCurrentDestination().getId());
            // The reset is a POST carrying only the address, as emailAddress.
            assertEquals(List.of("POST {\"emailAddress\":\"anna@example.org\"}"), requests);
        } finally {
            stopMobileApi(server);
        }
    }

    @Test
    public void aServerFailureOfTheChangeIsShownAsAnError() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // This server reads no body: it records only the method and answers the password path with
        // 503.
        HttpServer server = startMobileApi(exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/customer/c-4711/password".equals(exchange.getRequestURI().getPath())) {
                requests.add(exchange.getRequestMethod());
                exchange.sendResponseHeaders(503, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            ChangePasswordFragment screen = openSignedIn();
            ((EosUiInputPassword) screen.requireView().findViewById(R.id.currentPasswordInput)).getEditText().setText("Alt-2023!abc");
            ((EosUiInputPassword) screen.requireView().findViewById(R.id.newPasswordInput)).getEditText().setText("Geheim-2024!");
            screen.requireView().findViewById(R.id.nativePasswordChangeButton).performClick();

            // The failure appears as an ErrorDialogFragment in the screen's own child fragment
            // manager.
            awaitMain(() -> screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorDialogFragment));
            assertEquals(List.of("PUT"), requests);
            assertTrue("failure not shown", screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorDialogFragment));
            // After the failure the screen keeps its view: it did not navigate back.
            assertNotNull("screen left after the failure", screen.getView());
        } finally {
            stopMobileApi(server);
        }
    }

    /** The loopback mobile API, answering 204 at that path, whose requests it records, and 404 elsewhere. */
    private static HttpServer startRecordingMobileApi(String path, List<String> requests) throws Exception {
        return startMobileApi(exchange -> {
            // The given path is appended to the API's base path and matched exactly; getPath
            // excludes the query, but a trailing slash would not match.
            if (("/mobile-api-rest-impl/mobile/0.1.0/" + path).equals(exchange.getRequestURI().getPath())) {
                // Each match is recorded as the method, a space and the UTF-8 body, so a request
                // with no body leaves the method followed by a space.
                requests.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
    }

    /** The program started behind the licence check, the customer signed in, the change-password screen opened from the profile. */
    private static ChangePasswordFragment openSignedIn() throws Exception {
        startBehindTheLicenceCheckWith(resource("config", "{}"));
        startLibrarySignedIn();
        return openFromProfile("Change password", ChangePasswordFragment.class);
    }
}
