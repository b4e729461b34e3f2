/*
 * Checks how a customer session ends and how the account screens behave for a logged-out user,
 * against a loopback mobile API that records every requested path. The handler returns c-4711's
 * profile, answers 200 with no body for the readiness end and sensor paths, and answers 404 for
 * everything else. Screen tests open the account host on a destination and poll the main looper
 * with awaitMain or awaitShown until the expected state appears. The refused-logout test builds
 * the logout use case by hand over a proxy check-in service, so the state that service reports is
 * fixed.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startLibraryActivated;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.cibo.usecase.logout.LogoutException;
import de.rendavia.mticket.TickeosLibrary;
import eos.uptrade.ui_components.EosUiInputPassword;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiTextInput;
import eos.uptrade.ui_components.EosUiUserCard;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The customer session's ends: a logout from the profile while checked out deactivates the check-in service at the
 * check-in API first and then clears the tokens; a logout while checked in is refused with a dialog and keeps the session;
 * the account menu of a logged-out user locks the items that need a login and asks to log in; the
 * login screen sends nothing while the e-mail is malformed and the password empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSessionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Paths in arrival order, repeats included. It is a copy-on-write list because the server
     * thread appends while the test iterates or streams it.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** A loopback mobile API that knows the customer and ends the readiness; the library's other fetches find no data. */
    @Before
    public void startTheMobileApi() throws Exception {
        server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Recorded before the answer, so a path is listed even when the library ignores its
            // 404.
            received.add(path);
            if (path.endsWith("/customer/v2/c-4711")) {
                answerJson(exchange, "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\"}".getBytes(UTF_8));
            } else {
                // The readiness end and the sensor calls are the only other successes, so the
                // check-in service's deactivation can succeed. Every answer on this branch has no
                // body, which -1 signals.
                exchange.sendResponseHeaders(path.endsWith("/readyness/end") || path.contains("/v1/sensor/") ? 200 : 404, -1);
            }
            exchange.close();
        });
    }

    @After
    public void stopTheMobileApi() {
        stopMobileApi(server);
    }

    /** The profile's logout as the program joins it: the library's check-in service, in standby, is deactivated at the check-in API, then the session ends and the profile closes. */
    @Test
    public void aLogoutFromTheProfileDeactivatesThenEndsTheSession() throws Exception {
        // Starts signed in with the stored lifecycle state STOPPED, so the library resumes with
        // check-in in standby.
        AppComponents.SessionComponent session = startLibraryActivated();
        AccountHostActivity host = openAccountHost(HostActivity.Destination.PROFILE);
        // The profile lives in the hosted fragment's child manager. awaitShown returns null after
        // 20 s, and that null would fail on the next line.
        ProfileFragment profile = awaitShown(host.getSupportFragmentManager().findFragmentByTag("ciboHosted").getChildFragmentManager(),
                ProfileFragment.class);
        profile.requireView().findViewById(R.id.btn_logout).performClick();
        // The host finishing is the last step of the logout, so the checks below run after the
        // whole flow.
        awaitMain(host::isFinishing);

        // The failure message is the full path list, which shows which calls were actually made.
        assertTrue(received.toString(), received.contains("/v1/travellingusers/readyness/end"));
        assertEquals(StateType.DEACTIVATED, CheckinManagerFactory.newInstance().getStatus());
        assertNull("tokens kept after logout", session.tokenStoreProvider.get().getTokens());
        assertFalse(session.loginManagerProvider.get().isLoggedIn());
        assertTrue("the profile stays after the logout", host.isFinishing());
    }

    @Test
    public void aLogoutWhileCheckedInIsRefusedAndKeepsTheSession() {
        AppComponents.SessionComponent session = startLibraryActivated();
        // ACTIVE means checked in; the proxy fails the test if the logout tries to deactivate the
        // service anyway.
        LogoutUsecase logout = logoutOver(session, checkIn(StateType.ACTIVE, () -> fail("checked-in service deactivated")));

        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> logout.logout(continuation));
            // The fail sits inside the try, and its AssertionError is neither a LogoutException
            // nor an InterruptedException, so it reaches the runner.
            fail("logged out while checked in");
        } catch (LogoutException refused) {
            // the error dialogs' mapper, as the session's error handlers hold it
            assertNotNull("no dialog for the refused logout", new LogoutErrorMapper(app).mapError(refused));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, so it has to be caught here; it is
            // rethrown unchecked.
            throw new AssertionError(e);
        }
        // Runs any work the refused logout posted to the main looper before the session is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new AuthTokens("c-4711", "at-1", "rt-1", null, "anna@example.org"), session.tokenStoreProvider.get().getTokens());
        assertEquals(true, session.loginManagerProvider.get().isLoggedIn());
    }

    @Test
    public void theAccountMenuOfALoggedOutUserLocksTheItemsAndAsksToLogIn() {
        // No session is set up, so the menu shows the logged-out state.
        startLibrary();
        View screen = openAccountHost(HostActivity.Destination.ACCOUNT)
                .getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView();
        EosUiUserCard customer = screen.findViewById(R.id.userCard);
        EosUiListItem journeys = screen.findViewById(R.id.journeysItem);
        // Waits for both texts, because the card and the list item are filled separately.
        awaitMain(() -> customer.getHeadlineText() != null && journeys.getSubtitleText() != null);

        assertEquals(app.getString(R.string.eos_cibo__accountmenu_not_logged_in), String.valueOf(customer.getHeadlineText()));
        assertEquals(app.getString(R.string.eos_cibo__accountmenu_click_to_login), String.valueOf(customer.getSubtitleText()));
        String loginRequired = app.getString(R.string.eos_cibo__accountmenu_login_required);
        // Both of these items must be disabled and show the login-required subtitle. The
        // payment-methods item below is checked only for being disabled.
        for (int id : new int[] {R.id.journeysItem, R.id.accountingItem}) {
            EosUiListItem item = screen.findViewById(id);
            assertFalse(item.isEnabled());
            assertEquals(loginRequired, String.valueOf(item.getSubtitleText()));
        }
        assertFalse("payment methods open for a logged-out user", screen.findViewById(R.id.paymentMethodsItem).isEnabled());
    }

    @Test
    public void aMalformedEmailAndAnEmptyPasswordAreRefusedBeforeSending() {
        startLibrary();
        View screen = openAccountHost(HostActivity.Destination.LOGIN)
                .getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView();
        EosUiTextInput email = screen.findViewById(R.id.email);
        EosUiInputPassword password = screen.findViewById(R.id.password);
        // The password field is never filled, so a single click has to produce both errors.
        email.getEditText().setText("anna@example");
        screen.findViewById(R.id.login).performClick();
        awaitMain(() -> email.getError() != null && password.getError() != null);

        assertEquals(app.getString(R.string.eos_cibo__error_invalid_email_format), String.valueOf(email.getError()));
        assertEquals(app.getString(R.string.eos_cibo__field_error_empty), String.valueOf(password.getError()));
        // No request path may end with the token request, which shows both errors stopped the
        // login before it was sent.
        assertFalse("credentials sent", received.stream().anyMatch(path -> path.endsWith("account/token/request")));
    }

    @Test
    public void theUserCardOfALoggedOutUserOpensTheLogin() {
        startLibrary();
        AccountHostActivity host = openAccountHost(HostActivity.Destination.ACCOUNT);
        EosUiUserCard customer = host.getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView()
                .findViewById(R.id.userCard);
        awaitMain(() -> customer.getHeadlineText() != null);

        customer.performClick();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        awaitMain(() -> shadowOf(host).peekNextStartedActivity() != null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the user card opened nothing", started);
        // The library's action travels in the DATA bundle extra under the ACTION key, and it must
        // be SHOW_LOGIN.
        assertEquals(TickeosLibrary.LibraryAction.SHOW_LOGIN,
                started.getBundleExtra("de.rendavia.mticket.TickeosLibrary.DATA").getSerializable("de.rendavia.mticket.TickeosLibrary.ACTION"));
    }

    /** The logout use case as the session's provider builds it, over the given check-in service. */
    private static LogoutUsecase logoutOver(AppComponents.SessionComponent session, ServiceFacade checkIn) {
        // The use case is assembled the way the session's provider assembles it, but with the
        // given check-in service in place of the library's own.
        return LogoutUseCaseProvider.newInstance(session.loginManagerProvider.get(),
                SessionResetProvider.newInstance(checkIn, session.sessionCoordinatorProvider.get()),
                session.appComponent.referenceProvider);
    }

    /** A check-in service in the state; its deactivation runs the action and completes. */
    private static ServiceFacade checkIn(StateType state, Runnable onDeactivate) {
        // Dispatches by method name. getStatus returns the fixed state, and setOptions runs the
        // action and then completes the callback at args[0]. hashCode and equals give the proxy
        // identity semantics, and every other method returns null.
        return (ServiceFacade) Proxy.newProxyInstance(ServiceFacade.class.getClassLoader(), new Class<?>[] {ServiceFacade.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getStatus":
                            return state;
                        case "setOptions":
                            // The action runs before onComplete, so a fail passed in as the action
                            // throws before the deactivation can complete.
                            onDeactivate.run();
                            ((CheckInCallback) args[0]).onComplete();
                            return null;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return null;
                    }
                });
    }
}
