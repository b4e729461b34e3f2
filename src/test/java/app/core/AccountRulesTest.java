/*
 * Drives the account screens and the library's token refresh against a loopback mobile API whose
 * answers each test sets per path before it starts the library. The handler records each request
 * body by path. It replies with the canned status and body, or with 404 and no body for a path
 * that has no answer. A test can therefore check both what a screen showed and whether a request
 * was sent. Screen tests open the account host on a destination, fill its inputs, click, and then
 * idle the main looper with awaitMain until the expected state appears. Refresh tests call
 * refreshAuthTokens and inspect the session's token store.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiInputPassword;
import eos.uptrade.ui_components.EosUiTextInput;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The customer account's rules: wrong credentials show the login failure and keep no session, a
 * mistyped IBAN and a missing mandate are refused before anything is sent, a token refresh keeps
 * the signed-in customer, and a refresh answered for another account or with the refresh token
 * rejected ends the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRulesTest {

    /**
     * Prefix of every endpoint the tests answer or check; answers and received are keyed by API
     * plus the endpoint, so a path written without it never matches.
     */
    private static final String API = "/mobile-api-rest-impl/mobile/0.1.0/";

    /** Path to "status body" of the loopback mobile API; request bodies by path. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Request bodies keyed by path; a later request to the same path overwrites the earlier body.
     * It is a concurrent map because the server's handler thread writes while the test thread
     * reads.
     */
    private final Map<String, String> received = new ConcurrentHashMap<>();
    /**
     * Used to resolve the string resources the screens are expected to show.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startTheMobileApi() throws Exception {
        // startMobileApi binds a free loopback port and points the library's base URL at it, so
        // every call the library makes lands in this handler.
        server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Stored before the answer is sent, so once the library's call has returned, the body
            // is already visible to the test.
            received.put(path, new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String answer = answers.get(path);
            // An answer has the form "status body": three digits, one space, then the body. For
            // example, "401 " gives status 401 with an empty body, and "200 []" gives 200 with the
            // body []. Every answer must keep the space, because substring(4) throws on a shorter
            // string.
            byte[] body = answer == null ? new byte[0] : answer.substring(4).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // A length of -1 tells HttpServer that no body follows, which covers both 404 and "401
            // "; the write below then adds nothing.
            exchange.sendResponseHeaders(answer == null ? 404 : Integer.parseInt(answer.substring(0, 3)),
                    body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            // Closing completes the exchange; without it the library's request would not see the
            // response finish.
            exchange.close();
        });
    }

    @After
    public void stopTheMobileApi() {
        stopMobileApi(server);
    }

    @Test
    public void wrongCredentialsShowTheLoginFailureAndKeepNoSession() {
        // This is the only answer set, so the login's token request gets 401 and any other call
        // gets 404.
        answers.put(API + "account/token/request", "401 ");
        startLibrary();
        AccountHostActivity activity = openAccountHost(HostActivity.Destination.LOGIN);
        // The host activity adds its screen under the tag "ciboHosted", and each test finds the
        // screen by that tag.
        LoginFragment2 login = (LoginFragment2) activity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
        ((EosUiTextInput) login.requireView().findViewById(R.id.email)).getEditText().setText("anna@example.org");
        ((EosUiInputPassword) login.requireView().findViewById(R.id.password)).getEditText().setText("falsch");
        login.requireView().findViewById(R.id.login).performClick();

        LoginViewModel model = login.getViewModel();
        // Waits for both the dialog and the view model's return to Idle, so the session check
        // below runs after the failed login has settled, not while it is still loading.
        awaitMain(() -> ShadowDialog.getLatestDialog() != null && model.loadingState.getValue() == LoginViewModel.State.Idle);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no error dialog", dialog);
        assertEquals(app.getString(R.string.eos_cibo__error_invalid_credentials_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(app.getString(R.string.eos_cibo__error_invalid_credentials_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse("logged in with wrong credentials", model.sessionRepository.isLoggedIn());
        assertFalse("login screen closed", activity.isFinishing());
    }

    @Test
    public void aMistypedIbanAndAMissingMandateAreRefusedBeforeSending() {
        // Profile and an empty payment-method list for c-4711, so the signed-in screens get data
        // for this customer.
        answers.put(API + "customer/v2/c-4711", "200 {\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\","
                + "\"lastName\":\"Muster\",\"dateOfBirth\":\"1990-05-17\",\"billingAddress\":{\"street\":\"Hauptstr.\","
                + "\"houseNumber\":\"1\",\"postalCode\":\"70173\",\"city\":\"Stuttgart\",\"country\":\"DE\"}}");
        answers.put(API + "payment_data/customer/c-4711", "200 []");
        AppComponents.SessionComponent session = startLibrarySignedIn();
        // Opens the add screen only after the login manager has published the customer id, so the
        // screen sees a signed-in customer.
        awaitMain(() -> "c-4711".equals(session.loginManagerProvider.get().getUserIdLiveData().getValue()));
        AccountHostActivity activity = openAccountHost(HostActivity.Destination.PAYMENT_ADD_SEPA);
        View screen = activity.getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView();
        EosUiTextInput iban = screen.findViewById(R.id.tilIban);
        // one check digit off the valid DE89 3704 0044 0532 0130 00
        iban.getEditText().setText("DE88 3704 0044 0532 0130 00");
        // Save is clicked without the mandate ever being touched, so both the IBAN check and the
        // mandate check have to fail.
        screen.findViewById(R.id.save).performClick();

        TextView mandateError = screen.findViewById(R.id.sepaMandateErrorText);
        awaitMain(() -> iban.getError() != null && mandateError.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.eos_cibo__payment_add_sepa_error_iban_invalid), String.valueOf(iban.getError()));
        assertEquals(View.VISIBLE, mandateError.getVisibility());
        assertEquals(app.getString(R.string.eos_cibo__payment_add_sepa_error_required_input), mandateError.getText().toString());
        // No body was recorded for the SEPA path, which shows the screen stopped the save before
        // any request was sent.
        assertNull("account sent", received.get(API + "payment_data/customer/c-4711/method/SEPA"));
        assertFalse("add screen closed", activity.isFinishing());
    }

    @Test
    public void aRefreshKeepsTheCustomerWithTheNewTokens() throws Exception {
        // The refresh answer carries the same uuid as the stored session, c-4711.
        answers.put(API + "account/token/refresh", "200 {\"uuid\":\"c-4711\",\"access_token\":\"at-2\",\"refresh_token\":\"rt-2\"}");
        AppComponents.SessionComponent session = startLibrarySignedIn();

        // Null means the refresh finished without an exception.
        assertNull(refreshAuthTokens());
        // The body sent carries rt-1, the refresh token that startLibrarySignedIn stored.
        assertEquals("{\"refreshToken\":\"rt-1\"}", received.get(API + "account/token/refresh"));
        // at-2 and rt-2 replace at-1 and rt-1, while the id and the e-mail stay those of the
        // signed-in customer.
        assertEquals(new AuthTokens("c-4711", "at-2", "rt-2", null, "anna@example.org"),
                session.tokenStoreProvider.get().getTokens());
    }

    @Test
    public void aRefreshAnsweredForAnotherAccountEndsTheSession() throws Exception {
        // The answer's uuid c-0815 differs from the stored c-4711.
        answers.put(API + "account/token/refresh", "200 {\"uuid\":\"c-0815\",\"access_token\":\"at-2\",\"refresh_token\":\"rt-2\"}");
        AppComponents.SessionComponent session = startLibrarySignedIn();

        assertNotNull("refresh for another account accepted", refreshAuthTokens());
        assertNull("tokens kept", session.tokenStoreProvider.get().getTokens());
        assertFalse(session.loginManagerProvider.get().isLoggedIn());
    }

    @Test
    public void aRejectedRefreshTokenEndsTheSessionAsExpired() throws Exception {
        // The refresh endpoint rejects the token with status 401 and no body.
        answers.put(API + "account/token/refresh", "401 ");
        AppComponents.SessionComponent session = startLibrarySignedIn();

        Throwable failure = refreshAuthTokens();
        assertNotNull("refresh with a rejected token accepted", failure);
        // the error dialogs' mapper, as ErrorDialogObserver hands it the failure
        LoginErrorResult shown = AppComponents.SessionComponent.createLoginErrorMapper(session).toResult(failure);
        // The rejected refresh must map to AUTH_EXPIRED rather than to any other login error.
        assertEquals(LoginErrorType.AUTH_EXPIRED, shown.error);
        // Idles the main looper until the tokens are cleared; after 20 s it returns anyway and
        // leaves the assertion to fail.
        awaitMain(() -> session.tokenStoreProvider.get().getTokens() == null);
        assertNull("session kept after it expired", session.tokenStoreProvider.get().getTokens());
    }

    /** The ticket library's token refresh, as XiXoAccessor's login calls it; its failure or null. */
    private Throwable refreshAuthTokens() {
        UiBridge library = CiboInitializer.getInstance(app).getPublicInterface();
        try {
            // runBlocking drives the suspending refresh to its end on this thread; the lambda
            // passes its continuation as the suspend call's last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> library.refreshAuthTokens(continuation));
            return null;
        } catch (Exception failure) {
            return failure;
        }
    }
}
