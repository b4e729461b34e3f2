/*
 * The `@Before` method starts one loopback HTTPS handler that dispatches by path suffix and
 * records each request as "method path-after-ROUTE body" in `seen`, then opens the host on its
 * login screen and waits for the login fragment to be resumed. Tests drive that screen:
 * registering with a success or a field-error answer, logging in and then out from the info
 * screen, and asking for a password reset. `register` stores the save answer in a volatile field
 * before sending the form, because the handler reads it on the server's thread. `@After` closes
 * the host and clears the old session's static fields, so each test starts logged out.
 */
package de.rendavia.mticket.fragment.login;

import static app.core.AccountStart.awaitMain;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.session.MobileShopSession;
import app.core.ServiceLocator;
import androidx.appcompat.widget.Toolbar;
import eos.uptrade.ui_components.EosUiTextInput;
import static de.rendavia.mticket.ShopServer.clickItem;
import static de.rendavia.mticket.ShopServer.runUntil;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Log in, registration and password reset from the shop host's login screen, as the library's intent
 * opens it, behind the licence check, against the loopback shop server: typed credentials logged into the one session the
 * dashboard and the info screen read, whose logout sends the login's authorization; the register button's form sent and
 * the answered credentials logged in (or the shop's field error shown), and "forgot password" asked for a username, the
 * shop's message shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterAndPasswordResetTest {

    /**
     * Its length is cut off every recorded path, so entries read "POST login …" rather than the
     * full path.
     */
    private static final String ROUTE = "/index.php/mobileService/";
    /**
     * Enables the dashboard, native login, registration and password restore.
     */
    private static final String LICENCES = "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.Registration\",\"mobileShop.RestorePassword\"";

    /**
     * Synchronized because the handler writes from the server's thread while tests read it.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    private HttpsServer server;
    private ActivityController<TickeosActivity> controller;
    /**
     * Volatile so the value `register` sets is seen by the handler's thread.
     */
    private volatile String saveAnswer;

    @Before
    public void openTheLoginScreen() throws Exception {
        SSLContext tls = loopbackTls();
        server = loopbackServer(tls);
        server.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            seen.add(exchange.getRequestMethod() + " " + path.substring(ROUTE.length()) + " " + request);
            // One required e-mail text field in the "customer" request block; that is why the form
            // has a single field and the save body is {"customer":{"email":…}}.
            if (path.endsWith("/customer/fields")) {
                sendSigned(exchange, "{\"layout_blocks\":[{\"headline\":\"Personal data\",\"fields\":[{\"type\":\"customer\",\"label\":\"E-mail\","
                        + "\"name\":\"email\",\"request_block\":\"customer\",\"content\":{\"type\":\"text\",\"required\":true}}]}]}");
            } else if (path.endsWith("/customer/save")) {
                // Whatever the current test set in `register`: credentials for a success, a field
                // error otherwise.
                sendSigned(exchange, saveAnswer);
            } else if (path.endsWith("/login")) {
                // Every login, whatever its credentials, gets the same Bearer token.
                sendSigned(exchange, "{\"authorization_types\":[{\"name\":\"customer\",\"type\":\"token\",\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]}");
            } else if (path.endsWith("/logout")) {
                // A second entry beside the generic record, carrying the header the logout sent,
                // so the tests can check the login's authorization was used.
                seen.add("PUT logout " + ShopServer.header(exchange, "Authorization"));
                sendSigned(exchange, "{}");
            } else if (path.endsWith("/customer/password/reset")) {
                sendSigned(exchange, "{\"message\":\"Wir haben Ihnen eine E-Mail gesendet.\"}");
            } else {
                // Any other path is recorded, then answered 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        ShopServer.useShopServer(server, tls, LICENCES);
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setAction(TickeosLibrary.LibraryAction.SHOW_LOGIN_SCREEN);
        controller = ShopServer.openHost(builder);
        // Both checks are needed: the fragment is found before it is resumed and ready for clicks.
        awaitMain(() -> controller.get().getSupportFragmentManager().findFragmentByTag("LoginFragment") != null
                && controller.get().getSupportFragmentManager().findFragmentByTag("LoginFragment").isResumed());
    }

    @After
    public void closeTheHost() {
        ShopServer.closeHost(controller, server);
        // the old session's cache of a registration's login (the tests share one process)
        ReflectionHelpers.setStaticField(MobileShopSession.class, "sAuthType", null);
        ReflectionHelpers.setStaticField(MobileShopSession.class, "sUsername", null);
        ReflectionHelpers.setStaticField(MobileShopSession.class, "sAuthorization", null);
    }

    @Test
    public void registersANewCustomerAndLogsInWithTheAnsweredCredentials() throws Exception {
        // An answer with credentials and no errors, after which the app logs in with those
        // credentials.
        TickeosActivity activity = register("{\"username\":\"anna@example.org\",\"password\":\"geheim\",\"errors\":[]}");
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Waits for the login fragment to be gone and the dashboard to be there, the sign the
        // registration's login finished.
        awaitMain(() -> fragments.findFragmentByTag("LoginFragment") == null && fragments.findFragmentByTag("DashboardFragment") != null);

        // Only the first three requests are compared because more may follow once the dashboard
        // opens; `List.copyOf` takes a snapshot of the shared list.
        assertEquals(List.of("POST customer/fields {}", "POST customer/save {\"customer\":{\"email\":\"anna@example.org\"}}",
                "POST login {\"credentials\":{\"username\":\"anna@example.org\",\"password\":\"geheim\"}}"), List.copyOf(seen).subList(0, 3));
        assertTrue(ServiceLocator.get(activity).getMobileShopSession().isLoggedIn());
        assertEquals("anna@example.org", ServiceLocator.get(activity).getMobileShopSession().getUsername());
        // the login screen closed on the login, the host back on its dashboard
        assertNull(fragments.findFragmentByTag("LoginFragment"));
        assertTrue(fragments.findFragmentByTag("DashboardFragment").isResumed());
    }

    @Test
    public void logsInOnTheLoginScreenIntoTheSessionTheDashboardReadsThenOutFromTheInfoScreen() throws Exception {
        TickeosActivity activity = controller.get();
        // a plain login offers no purchase confirmation to skip
        assertFalse(activity.findViewById(R.id.tickeos_skip_purchase_confirmation).isShown());
        ((EosUiTextInput) activity.findViewById(R.id.tickeos_login_email_input)).getEditText().setText("anna@example.org");
        ((EosUiTextInput) activity.findViewById(R.id.tickeos_login_password_input)).getEditText().setText("geheim");
        // Sends the typed e-mail and password as the login's credentials.
        activity.findViewById(R.id.tickeos_login_login_button).performClick();
        FragmentManager fragments = activity.getSupportFragmentManager();
        awaitMain(() -> fragments.findFragmentByTag("DashboardFragment") != null && fragments.findFragmentByTag("DashboardFragment").isResumed());

        // the session the dashboard, the ticket sync and the info screen read is the login screen's
        app.core.MobileShopSession session = ServiceLocator.get(activity).getMobileShopSession();
        assertTrue(session.isLoggedIn());
        assertEquals("anna@example.org", session.getUsername());
        Toolbar toolbar = activity.findViewById(R.id.tickeos_toolbar);
        // Opens the info screen through the toolbar's menu; true means the item was found and
        // handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.tickeos_main_menu_info, 0));
        clickItem(activity, activity.getString(R.string.eos_ms_logout));
        // The logout asks for confirmation first; its neutral button confirms.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Waits for both, because the session is cleared and the logout request is sent
        // independently.
        runUntil(() -> !session.isLoggedIn() && seen.contains("PUT logout Bearer tok-1"));

        // The login is the first request the handler recorded.
        assertEquals("POST login {\"credentials\":{\"username\":\"anna@example.org\",\"password\":\"geheim\"}}", seen.get(0));
        // The list's text becomes the failure message, showing what was sent instead.
        assertTrue(seen.toString(), seen.contains("PUT logout Bearer tok-1"));
        assertFalse(MobileShopSession.isAuthenticated(activity));
    }

    @Test
    public void showsTheShopsFieldErrorAndDoesNotLogIn() throws Exception {
        // The error names the form's field and block, so it is shown at the e-mail field.
        TickeosActivity activity = register("{\"errors\":[{\"field_name\":\"email\",\"field_request_block\":\"customer\","
                + "\"error_message\":\"Diese E-Mail ist vergeben.\"}]}");
        awaitMain(() -> shows(activity.getWindow().getDecorView(), "Diese E-Mail ist vergeben."));

        assertTrue(shows(activity.getWindow().getDecorView(), "Diese E-Mail ist vergeben."));
        // Only the fields and save requests were sent: no login followed the error.
        assertEquals(2, seen.size());
        assertFalse(MobileShopSession.isAuthenticated(activity));
    }

    @Test
    public void asksForAPasswordResetAndShowsTheShopsMessage() throws Exception {
        controller.get().findViewById(R.id.tickeos_login_forgot_password_button).performClick();
        // Waits until the username dialog is actually showing, not just created.
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(ask.getWindow().getDecorView()).setText("anna@example.org");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The shop's message opens a new dialog, so the wait is for one that is not the question
        // dialog.
        awaitMain(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());

        // A single request carrying only the typed username.
        assertEquals(List.of("POST customer/password/reset {\"username\":\"anna@example.org\"}"), seen);
        // An AlertDialog shows its message text in the view with the platform's message id.
        TextView told = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Wir haben Ihnen eine E-Mail gesendet.", told.getText().toString());
    }

    /** The login screen's register button, the registration form's e-mail typed in and sent, the shop answering the save so. */
    private TickeosActivity register(String saveAnswer) {
        // Set before the form is sent, so the handler already has it when the save request
        // arrives.
        this.saveAnswer = saveAnswer;
        TickeosActivity activity = controller.get();
        activity.findViewById(R.id.tickeos_login_register_button).performClick();
        // The form is built from the fields answer, so an EditText appears only after that request
        // is answered.
        awaitMain(() -> editText(activity.findViewById(R.id.tickeos_account_inflation_area)) != null);
        EditText email = editText(activity.findViewById(R.id.tickeos_account_inflation_area));
        email.requestFocus();
        email.setText("anna@example.org");
        email.clearFocus();
        // Sends the filled form as the save request.
        activity.findViewById(R.id.tickeos_navigation_button).performClick();
        return activity;
    }

    /**
     * Same depth-first search as in the credit test, but the visibility check comes last and the
     * loop condition also tests for ViewGroup.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The first text field in the view. */
    private static EditText editText(View view) {
        // Depth-first, returning the first EditText found or null when there is none; `register`
        // relies on the form having just the e-mail field.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
