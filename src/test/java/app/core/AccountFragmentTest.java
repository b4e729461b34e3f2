/*
 * Drives the account screen against local servers. An HttpServer lambda answers the mobile API
 * paths the tests expect and sends 404 for any other path. For login, an HTTPS loopback shop
 * server answers the login and the connect-token requests. Each test starts its servers, starts
 * the library, opens an account host for PROFILE_MENU, waits until the user card's texts show the
 * customer, and stops the servers in a finally block. The texts helper flattens a view tree into
 * its TextView strings, and userCard reaches the card through the hosted fragment.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.fragment.login.LoginFragment;
import eos.uptrade.ui_components.EosUiTextInput;
import eos.uptrade.ui_components.EosUiListItem;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account screen (the profile menu): the PROFILE_MENU destination opens the account graph at the account
 * screen, whose view model comes from the customer component; for the signed-in customer its user card shows the name
 * and e-mail the mobile API answers and its list the account's items; a signed-out user's card opens the shop's login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFragmentTest {

    /**
     * Signed-in case: the server answers only the customer path, so the name and e-mail on the
     * card must come from that JSON.
     */
    @Test
    public void showsTheCustomerAndTheAccountItems() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/customer/v2/c-4711".equals(exchange.getRequestURI().getPath())) {
                answerJson(exchange, "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\"}".getBytes(UTF_8));
            } else {
                // A length of -1 sends the headers with no body, so any request the test does not
                // expect gets a bare 404.
                exchange.sendResponseHeaders(404, -1);
            }
            // Closed after either branch, so every exchange is finished.
            exchange.close();
        });
        try {
            // The licence check is passed with an empty JSON config resource before the library
            // starts.
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.PROFILE_MENU);
            // AccountFragment lives in the child fragment manager of the fragment tagged
            // ciboHosted, not in the activity's own manager.
            FragmentManager graph = host.getSupportFragmentManager().findFragmentByTag("ciboHosted").getChildFragmentManager();
            AccountFragment account = awaitShown(graph, AccountFragment.class);
            View card = account.requireView().findViewById(R.id.userCard);
            RecyclerView items = account.requireView().findViewById(R.id.accountRecyclerView);

            // The wait ends only when the name is on the card and the list has exactly two rows.
            // The assertions below therefore read both parts after they have loaded.
            awaitMain(() -> texts(card).contains("Anna Muster") && items.getChildCount() == 2);
            // The initials entry is the first letters of firstName and lastName in the JSON.
            // Passing the whole text list as the message shows everything the card held if the
            // assertion fails.
            assertTrue(texts(card).toString(), texts(card).containsAll(List.of("AM", "Anna Muster", "anna@example.org")));
            List<String> headlines = new ArrayList<>();
            for (int i = 0; i < items.getChildCount(); i++) {
                // Each row is cast to EosUiListItem. String.valueOf turns a null headline into
                // "null" instead of throwing.
                headlines.add(String.valueOf(((EosUiListItem) items.getChildAt(i)).getHeadlineText()));
            }
            // List equality compares order, so this also checks that Services comes before
            // Imprint.
            assertEquals(List.of("Services", "Imprint"), headlines);
        } finally {
            stopMobileApi(server);
        }
    }

    /**
     * A signed-out user's card leads to the login the account menu opens, the shop's (the program registers it as the
     * library's), the account screen staying below it: a wrong password refused, the right one logs in the shop and the
     * library, and the card shows the customer, after a new start of the process too.
     */
    @Test
    public void theSignedOutCardLogsInOnTheShopsLogin() throws Exception {
        // This server answers the token request with a uuid and a token pair, then the customer
        // path for that uuid.
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            // endsWith matches the token request under whatever prefix precedes it.
            if (path.endsWith("/account/token/request")) {
                answerJson(exchange, "{\"uuid\":\"c-4711\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}".getBytes(UTF_8));
            } else if ("/mobile-api-rest-impl/mobile/0.1.0/customer/v2/c-4711".equals(path)) {
                answerJson(exchange, "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\"}".getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        // the shop: a customer's login with the right password, and the token of the connect client the library asks for
        SSLContext tls = ShopServer.loopbackTls();
        // The same TLS context is passed to the loopback server and to useShopServer below.
        HttpsServer shop = ShopServer.loopbackServer(tls);
        shop.createContext("/index.php/mobileService/login", exchange -> {
            // Only a request body containing the accepted password gets the signed login answer.
            // The 401 branch closes its own exchange, while the other branch leaves that to
            // sendSigned.
            if (new String(exchange.getRequestBody().readAllBytes(), UTF_8).contains("\"password\":\"geheim\"")) {
                ShopServer.sendSigned(exchange, ShopServer.LOGIN_ANSWER);
            } else {
                exchange.sendResponseHeaders(401, -1);
                exchange.close();
            }
        });
        // Every connect-token request gets the same signed client token.
        shop.createContext("/index.php/mobileService/connect/create_access_token", exchange -> ShopServer.sendSigned(exchange, "{\"access_token\":\"client-1\"}"));
        shop.start();
        // Stays null until the login activity is built, so the finally block may hand closeHost a
        // null controller.
        ActivityController<TickeosActivity> shopHost = null;
        try {
            // The shop server, its TLS context and the check-in licences are registered before
            // startLibrary receives the same server.
            ShopServer.useShopServer(shop, tls, AccountStart.CHECK_IN_LICENCES);
            startLibrary(shop);
            AccountHostActivity host = openAccountHost(HostActivity.Destination.PROFILE_MENU);
            View card = userCard(host);
            // The logged-out headline string comes from resources, so the wait checks that the
            // card starts in the signed-out state.
            awaitMain(() -> texts(card).contains(host.getString(R.string.eos_mob_customer__account_user_card_headline_logged_out)));
            card.performClick();
            // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below takes
            // it.
            awaitMain(() -> shadowOf(host).peekNextStartedActivity() != null);

            Intent login = shadowOf(host).getNextStartedActivity();
            // Resolving the intent through the package manager checks which activity it reaches,
            // whether or not the intent names its component.
            assertEquals(TickeosActivity.class.getName(), host.getPackageManager().resolveActivity(login, 0).activityInfo.name);
            // setup() takes the login activity through create, start and resume so its fragments
            // attach.
            shopHost = Robolectric.buildActivity(TickeosActivity.class, login).setup();
            TickeosActivity shopLogin = shopHost.get();
            // instanceof is false for null, so this also waits until a fragment with that tag
            // exists.
            awaitMain(() -> shopLogin.getSupportFragmentManager().findFragmentByTag("LoginFragment") instanceof LoginFragment);
            logIn(shopLogin, "falsch");
            // The wrong password gets 401 from the shop, and the test expects a dialog for it.
            awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            TextView refused = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(host.getString(R.string.eos_ms_error_wrong_auth), refused.getText().toString());
            // After the refusal the shop session must still be logged out.
            assertFalse(ServiceLocator.get(host).getMobileShopSession().isLoggedIn());
            // The dialog is dismissed before the second attempt.
            ShadowDialog.getLatestDialog().dismiss();
            logIn(shopLogin, "geheim");
            // The card belongs to the first host, so this waits for that host to update after the
            // login.
            awaitMain(() -> texts(card).contains("Anna Muster"));
            assertTrue(ServiceLocator.get(host).getMobileShopSession().isLoggedIn());
            // The login must not finish the account host that stays below it.
            assertFalse("the account host closed", host.isFinishing());
            assertTrue(texts(card).toString(), texts(card).containsAll(List.of("Anna Muster", "anna@example.org")));
            // a new start of the process: the library's sync with the shop keeps the customer
            startLibrary(shop);
            // Opening a fresh host after startLibrary checks that the customer persists without a
            // new login.
            View started = userCard(openAccountHost(HostActivity.Destination.PROFILE_MENU));
            awaitMain(() -> texts(started).contains("Anna Muster"));
            assertTrue(texts(started).toString(), texts(started).containsAll(List.of("Anna Muster", "anna@example.org")));
        } finally {
            // closeHost receives shopHost even when it is still null because the test failed
            // before building it.
            ShopServer.closeHost(shopHost, shop);
            stopMobileApi(server);
        }
    }

    /** The customer's e-mail and that password typed on the shop's login screen, its login button tapped. */
    private static void logIn(TickeosActivity shopLogin, String password) {
        ((EosUiTextInput) shopLogin.findViewById(R.id.tickeos_login_email_input)).getEditText().setText("anna@example.org");
        ((EosUiTextInput) shopLogin.findViewById(R.id.tickeos_login_password_input)).getEditText().setText(password);
        // Both fields are filled before the tap, so the login sends the e-mail with the given
        // password.
        shopLogin.findViewById(R.id.tickeos_login_login_button).performClick();
    }

    /** The account screen's user card, once the PROFILE_MENU host shows the screen. */
    private static View userCard(AccountHostActivity host) {
        // Same lookup as the first test: the hosted fragment's child manager holds
        // AccountFragment.
        FragmentManager graph = host.getSupportFragmentManager().findFragmentByTag("ciboHosted").getChildFragmentManager();
        return awaitShown(graph, AccountFragment.class).requireView().findViewById(R.id.userCard);
    }

    /**
     * Walks depth-first, parents before children and children left to right. Only TextViews,
     * Buttons included, add a string; other leaf views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
