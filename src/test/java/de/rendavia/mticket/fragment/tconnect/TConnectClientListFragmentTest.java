/*
 * Opens the host's info screen for a logged-in customer, taps the permissions item and checks that
 * the app list comes from a loopback server and shrinks after a confirmed revocation. The server's
 * answer method keeps the granted labels in the granted field and rebuilds the layout blocks from
 * it on every call, removing "Car sharing" when the body revokes "car"; the list call and the
 * revoke call therefore share that state. Each request goes into seen with its call name,
 * Authorization header, body and whether its signature matched. Two logins are set up: the stored
 * login for the host, and the older session login that the screen reads. closeTheShop logs out,
 * deletes the credentials and closes the host after each test.
 */
package de.rendavia.mticket.fragment.tconnect;

import static de.rendavia.mticket.ShopServer.clickItem;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.header;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openHost;
import static de.rendavia.mticket.ShopServer.requestSignature;
import static de.rendavia.mticket.ShopServer.runUntil;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.storedLogin;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import app.core.ServiceLocator;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.login.Authorization;
import de.rendavia.mticket.session.MobileShopSession;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The T-Connect permissions: the shop's host opened on its info screen for a logged-in customer, its
 * permissions item lists the apps the customer granted access, asked from the loopback shop; one is revoked after the
 * confirmation, and the shop's answer, the list without it, is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TConnectClientListFragmentTest {

    /**
     * Prefix stripped from the request path, which leaves the call name "list" or "revoke".
     */
    private static final String ROUTE = "/index.php/mobileService/connect/";

    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    /**
     * A mutable copy, because answer removes from it; synchronized because the server thread does
     * the removing.
     */
    private final List<String> granted = Collections.synchronizedList(new ArrayList<>(List.of("Bike sharing", "Car sharing")));
    private HttpsServer server;
    private ActivityController<TickeosActivity> controller;

    @After
    public void closeTheShop() {
        // Clears both sessions: the one held by the service locator and the static one, through
        // deleteCredentials.
        ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession().logout();
        ReflectionHelpers.callStaticMethod(MobileShopSession.class, "deleteCredentials",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        closeHost(controller, server);
    }

    @Test
    public void listsTheGrantedAppsAndRevokesOne() throws Exception {
        SSLContext tls = loopbackTls();
        server = loopbackServer(tls);
        server.createContext(ROUTE, this::answer);
        server.start();
        // The licences for the connect feature and native login that the loopback backend reports.
        useShopServer(server, tls, "\"mobileShop.Connect\",\"mobileShop.NativeLogin\"");
        // the customer logged in earlier: the session as the login stored it
        String login = "[{\"name\":\"customer\",\"type\":\"token\",\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"t-1\"}}]";
        // Stores the bearer token t-1 that both shop calls are expected to carry.
        storedLogin(login);
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
        controller = openHost(builder);
        TickeosActivity activity = controller.get();
        // and the old shop's session, which the permissions screen reads, as its login screen starts it once the host has
        // taken over the old shop's stored data
        MobileShopSession.login(RuntimeEnvironment.getApplication(), "anna@example.org",
                GsonUtils.getGson().fromJson(login, new TypeToken<List<Authorization>>() { }.getType()), true);

        // Opens the permissions screen, found by the item's text.
        clickItem(activity, activity.getString(R.string.eos_ms_tickeos_headline_tconnect_permissions));
        // Waits until the first list answer has been drawn as two labels.
        runUntil(() -> shown(activity).size() == 2);
        assertEquals(List.of("Bike sharing", "Car sharing"), shown(activity));
        // Tapping a granted app opens the revoke confirmation.
        clickItem(activity, "Car sharing");
        // Waits for the latest dialog to be a showing AlertDialog instead of reading it at once.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Needs both conditions: the revoke request logged and the list redrawn, because the log
        // can grow before the new answer is shown.
        runUntil(() -> seen.size() > 1 && shown(activity).equals(List.of("Bike sharing")));

        // Both calls carry the stored bearer token and a matching signature; the list body is
        // "{}", and the revoke body sends "revoke" under the request block "clients" for the field
        // named "car".
        assertEquals(List.of("list Bearer t-1 {} signed", "revoke Bearer t-1 {\"clients\":{\"car\":\"revoke\"}} signed"), seen);
        assertEquals(List.of("Bike sharing"), shown(activity));
    }

    /** The apps the list shows, by label. */
    private static List<String> shown(TickeosActivity activity) {
        List<String> labels = new ArrayList<>();
        // Returns an empty list while the blocks view is missing or hidden, so polls made before
        // the screen shows see nothing.
        View blocks = activity.findViewById(R.id.blocks);
        if (blocks != null && blocks.isShown()) {
            collect(blocks, labels);
        }
        return labels;
    }

    private static void collect(View view, List<String> labels) {
        // A list item's headline is its label; the item's own children are not searched.
        if (view instanceof eos.uptrade.ui_components.EosUiListItem) {
            labels.add(String.valueOf(((eos.uptrade.ui_components.EosUiListItem) view).getHeadlineText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), labels);
            }
        }
    }

    /** The shop's side: notes the signed call and answers the granted apps, less a revoked one. */
    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // the JVM's connection hides the Authorization header from the app, which so signs it as ""
        boolean signed = requestSignature(exchange, request, path, "").equals(header(exchange, "X-Api-Signature"));
        // Builds an entry such as "list Bearer t-1 {} signed".
        seen.add(path.substring(ROUTE.length()) + " " + header(exchange, "Authorization") + " " + request + (signed ? " signed" : ""));
        // A revocation is recognized by the body alone, whichever call carries it.
        if (request.contains("\"car\":\"revoke\"")) {
            granted.remove("Car sharing");
        }
        // Each remaining label becomes a field whose name is "bike" or "car", taken from how the
        // label starts; that name is what a revoke body refers to.
        StringBuilder fields = new StringBuilder();
        for (String app : granted) {
            fields.append(fields.length() == 0 ? "" : ",").append("{\"type\":\"tickeos_connect_client_authorized\",\"name\":\"")
                    .append(app.startsWith("Bike") ? "bike" : "car").append("\",\"label\":\"").append(app)
                    .append("\",\"request_block\":\"clients\",\"content\":{\"type\":\"display_icon\"}}");
        }
        // Only the revoke call gets a message; both calls answer with the current list.
        sendSigned(exchange, "{" + (path.endsWith("revoke") ? "\"message\":\"Access revoked\"," : "")
                + "\"layout_blocks\":[{\"headline\":\"Apps\",\"fields\":[" + fields + "]}]}");
    }
}
