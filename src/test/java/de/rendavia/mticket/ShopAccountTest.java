/*
 * Drives the shop account's info screen against a loopback HTTPS shop server and checks which
 * requests reach it. Before each test, openTheShopServer registers a handler for the login, logout
 * and deletion paths, plus a catch-all, starts the server and points the host at it. Each test
 * opens the info screen through openInfoScreen, which also logs in, then clicks through the UI. It
 * waits with runUntil for the screen, the session and the recorded requests to settle, and then
 * asserts on them. The list seen, the controller and the session are shared between the test
 * thread, the server's handler threads and closeTheShop.
 */
package de.rendavia.mticket;

import static de.rendavia.mticket.ShopServer.LOGIN_ANSWER;
import static de.rendavia.mticket.ShopServer.clickItem;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.logInOnInfoScreen;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openShopTab;
import static de.rendavia.mticket.ShopServer.runUntil;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.core.MobileShopSession;
import app.core.PreferenceKey;
import app.core.ServiceLocator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop account's jobs on the info screen of the shop's host, opened behind the licence check from the planner's shop
 * tab and the toolbar's info item, against the loopback shop server: logging out through the login item's dialog, and
 * deleting the account (the deletion request, then the logout).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopAccountTest {

    /**
     * answer cuts this prefix but keeps its last slash, so "/index.php/mobileService/logout" is
     * recorded as "/logout".
     */
    private static final String ROUTE = "/index.php/mobileService/";

    /**
     * Synchronized because the server's handler threads append to it while the test thread reads
     * it. Entries stay in arrival order, and the catch-all 404 handler never adds one.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    private HttpsServer server;
    /**
     * Set only by openInfoScreen, so closeTheShop gets null when a test failed before the host was
     * opened.
     */
    private ActivityController<TickeosActivity> controller;
    private MobileShopSession session;

    @Before
    public void openTheShopServer() throws Exception {
        SSLContext tls = loopbackTls();
        server = loopbackServer(tls);
        // Paths without a more specific context get a 404 with no body (length -1) and are not
        // recorded, so seen lists only login, logout and deletion calls.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // The login answer is what lets logInOnInfoScreen finish the login. Logout and the
        // deletion request only need an empty signed JSON object.
        server.createContext(ROUTE + "login", exchange -> answer(exchange, LOGIN_ANSWER));
        server.createContext(ROUTE + "logout", exchange -> answer(exchange, "{}"));
        server.createContext(ROUTE + "customer/account_deletion/request", exchange -> answer(exchange, "{}"));
        server.start();
        // The licences go in as quoted feature names separated by commas, without brackets.
        useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\"");
    }

    @After
    public void closeTheShop() {
        // Closes the host's activity and stops the server after every test, also after a failed
        // one.
        closeHost(controller, server);
    }

    @Test
    public void logsOutFromTheLoginItemsDialog() throws Exception {
        TickeosActivity activity = openInfoScreen();
        clickItem(activity, activity.getString(R.string.eos_ms_logout));
        // The logout item opens a dialog asynchronously, so the loop runs until it is the latest
        // dialog before its neutral button is clicked.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Waits for all three results together: the session ended, a second request after the
        // login was recorded, and the confirmation dialog with the logout message is showing.
        // Waiting on only one could let the assertions run early.
        runUntil(() -> !session.isLoggedIn() && seen.size() > 1 && text(ShadowDialog.getLatestDialog(), activity.getString(R.string.eos_ms_logout_msg)));

        // The exact list shows that the login and the logout were the only shop calls, in this
        // order, both as PUT.
        assertEquals(List.of("PUT /login", "PUT /logout"), seen);
        assertFalse(session.isLoggedIn());
        assertTrue(text(ShadowDialog.getLatestDialog(), activity.getString(R.string.eos_ms_logout_msg)));
    }

    @Test
    public void deletesTheAccountAndLogsOut() throws Exception {
        // the manifest's answer allows the account deletion, as the manifest sync stores it
        ServiceLocator.get(RuntimeEnvironment.getApplication()).getSharedPreferences().edit()
                .putBoolean(PreferenceKey.ACCOUNT_DELETION_POSSIBLE.key, true).commit();
        TickeosActivity activity = openInfoScreen();
        clickItem(activity, activity.getString(R.string.eos_ms_tickeos_option_delete_account));
        // The deletion screen opens asynchronously, so its delete button is awaited before the
        // click.
        runUntil(() -> activity.findViewById(R.id.button_delete) != null && activity.findViewById(R.id.button_delete).isShown());
        activity.findViewById(R.id.button_delete).performClick();
        // The success screen's back button appears only once the deletion has finished.
        runUntil(() -> activity.findViewById(R.id.button_back_success) != null && activity.findViewById(R.id.button_back_success).isShown());

        // The deletion request comes before the logout, and the login before both.
        assertEquals(List.of("PUT /login", "POST /customer/account_deletion/request", "PUT /logout"), seen);
        assertFalse(session.isLoggedIn());
        assertEquals(activity.getString(R.string.eos_ms_account_deletion_success_headline),
                ((TextView) activity.findViewById(R.id.headline)).getText().toString());
    }

    /** The shop's host opened from the planner's shop tab, its info screen from the toolbar's menu, the customer logged in. */
    private TickeosActivity openInfoScreen() throws Exception {
        // Kept in the field so closeTheShop can close it. Logging in here puts "PUT /login" first
        // in seen.
        controller = openShopTab();
        session = logInOnInfoScreen(controller.get());
        return controller.get();
    }

    private static boolean text(Dialog dialog, String text) {
        // False when there is no dialog or it has no TextView under the platform's message id.
        View message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        // contentEquals compares the CharSequence directly, so styled text matches without a
        // toString.
        return message instanceof TextView && text.contentEquals(((TextView) message).getText());
    }

    /** The shop's side: notes "METHOD path" and signs its answer. */
    private void answer(HttpExchange exchange, String body) throws IOException {
        // The request body is read in full before the answer is sent.
        exchange.getRequestBody().readAllBytes();
        seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(ROUTE.length() - 1));
        sendSigned(exchange, body);
    }
}
