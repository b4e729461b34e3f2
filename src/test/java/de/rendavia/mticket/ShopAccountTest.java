package de.rendavia.mticket;

import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.useShopBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.core.AuthCredentialsDto;
import app.core.FeatureRegistry;
import app.core.LoginRequestDto;
import app.core.MobileShopSession;
import app.core.PreferenceKey;
import app.core.ServiceLocator;
import app.core.Tab;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiListItem;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    private static final String ROUTE = "/index.php/mobileService/";

    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    private HttpsServer server;
    private SSLSocketFactory defaultFactory;
    private ActivityController<TickeosActivity> controller;
    private MobileShopSession session;

    @Before
    public void openTheShopServer() throws Exception {
        startBehindTheLicenceCheck("{}");
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        SSLContext tls = loopbackTls();
        server = loopbackServer(tls);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext(ROUTE + "login", exchange -> answer(exchange, "{\"authorization_types\":[{\"name\":\"customer\","
                + "\"type\":\"token\",\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]}"));
        server.createContext(ROUTE + "logout", exchange -> answer(exchange, "{}"));
        server.createContext(ROUTE + "customer/account_deletion/request", exchange -> answer(exchange, "{}"));
        server.start();
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        useShopBackend(server, "shop", "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\"");
    }

    @After
    public void closeTheShop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        closeBackend();
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        server.stop(0);
    }

    @Test
    public void logsOutFromTheLoginItemsDialog() throws Exception {
        TickeosActivity activity = openInfoScreen();
        click(activity, activity.getString(R.string.eos_ms_logout));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> !session.isLoggedIn() && seen.size() > 1 && text(ShadowDialog.getLatestDialog(), activity.getString(R.string.eos_ms_logout_msg)));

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
        click(activity, activity.getString(R.string.eos_ms_tickeos_option_delete_account));
        await(() -> activity.findViewById(R.id.button_delete) != null && activity.findViewById(R.id.button_delete).isShown());
        activity.findViewById(R.id.button_delete).performClick();
        await(() -> activity.findViewById(R.id.button_back_success) != null && activity.findViewById(R.id.button_back_success).isShown());

        assertEquals(List.of("PUT /login", "POST /customer/account_deletion/request", "PUT /logout"), seen);
        assertFalse(session.isLoggedIn());
        assertEquals(activity.getString(R.string.eos_ms_account_deletion_success_headline),
                ((TextView) activity.findViewById(R.id.headline)).getText().toString());
    }

    /** The shop's host opened from the planner's shop tab, its info screen from the toolbar's menu, the customer logged in. */
    private TickeosActivity openInfoScreen() throws Exception {
        Intent intent = ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket")).createIntent(null);
        controller = Robolectric.buildActivity(TickeosActivity.class, intent).setup();
        Toolbar toolbar = controller.get().findViewById(R.id.tickeos_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.tickeos_main_menu_info, 0));
        // the session's login with typed credentials, as the login screen's view model asks it
        session = ServiceLocator.get(controller.get()).getMobileShopSession();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                session.login(new LoginRequestDto(new AuthCredentialsDto("anna@example.org", "geheim")), false, continuation));
        assertTrue(session.isLoggedIn());
        return controller.get();
    }

    /** Taps the info screen's option item with that headline. */
    private static void click(TickeosActivity activity, String headline) throws Exception {
        List<EosUiListItem> found = new ArrayList<>();
        await(() -> {
            found.clear();
            collect(activity.getWindow().getDecorView(), headline, found);
            return !found.isEmpty();
        });
        assertEquals(headline, 1, found.size());
        found.get(0).performClick();
    }

    private static void collect(View view, String headline, List<EosUiListItem> found) {
        if (view instanceof EosUiListItem && headline.contentEquals(((EosUiListItem) view).getHeadlineText())) {
            found.add((EosUiListItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), headline, found);
            }
        }
    }

    /** Runs the main looper, its clock going on (the screens' frames and delays), until the condition holds, for at most 20 seconds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static boolean text(Dialog dialog, String text) {
        View message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message instanceof TextView && text.contentEquals(((TextView) message).getText());
    }

    /** The shop's side: notes "METHOD path" and signs its answer. */
    private void answer(HttpExchange exchange, String body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(ROUTE.length() - 1));
        sendSigned(exchange, body);
    }
}
