/*
 * Before each test, a loopback TLS shop server is started with an authorize handler, and a login
 * server record that points at it is stored in the shop's database. Each test then opens the host
 * on the browser screen, waits for the stored login page to load, and hands the web view client a
 * redirect to the done URI. It then checks the body the handler saw and either the session's token
 * or the error dialog. The fields are set in the setup method, shared with the handler and the
 * tests, and released by the teardown.
 */
package app.core;

import static app.core.PlannerStart.await;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openHost;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.net.ssl.SSLContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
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
 * The T-Connect login of a shop backend without native login, opened with the SHOW_TCONNECTBROWSER_SCREEN intent (as
 * LibraryInternal.login builds it) on the stored login server: the server's login page loaded, its done URI's request
 * code exchanged at the loopback shop for the user's token, which the session keeps; a refused code shows an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TConnectBrowserFragmentTest {

    private static final String AUTHORIZE = "/index.php/mobileService/connect/authorize";

    /**
     * The handler runs on the server's threads while the test thread reads, so the list is
     * synchronized. Comparing it with a one-element list proves exactly one exchange took place.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    private HttpsServer server;
    private ActivityController<TickeosActivity> controller;
    private String page;

    @Before
    public void openTheShopServer() throws Exception {
        SSLContext tls = loopbackTls();
        server = loopbackServer(tls);
        // The handler is registered before the server starts, so no exchange can miss it.
        server.createContext(AUTHORIZE, this::authorize);
        server.start();
        // Points the shop library at this server and its TLS context, with the feature key given.
        useShopServer(server, tls, "\"mobileShop.Connect\"");
        page = "https://127.0.0.1:" + server.getAddress().getPort() + "/connect/";
        // the login server as the manifest sync stores it from the manifest's tickeos_connect_servers
        Context context = RuntimeEnvironment.getApplication();
        MobileShopRoomDatabase db = (MobileShopRoomDatabase) new DatabaseProvider2(new DatabaseModule(), () -> context).get();
        // Because request_code_parameter is "code", the fragment reads the request code from the
        // done URI's "code" query parameter; done?code=code-42 yields code-42.
        ConnectServerDto stored = Json.Default.decodeFromString(ConnectServerDto.Companion.serializer(), "{\"id\":\"vvs-id\","
                + "\"auth_uri\":\"" + page + "login\",\"done_uri\":\"" + page + "done\",\"registration_done_uri\":null,"
                + "\"request_code_parameter\":\"code\",\"request_error_parameter\":\"error\","
                + "\"request_error_description_parameter\":\"error_description\",\"label\":\"VVS\"}");
        try {
            // runBlocking waits until submitItems has finished, so the record is stored before any
            // test opens the host.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    new TConnectRepositoryImpl(db.getBatchProcessor()).submitItems(List.of(stored), c));
        } finally {
            // The database is closed even when storing fails.
            db.close();
        }
    }

    @After
    public void closeTheShop() {
        // Also called when a test failed before the host was opened, so the controller may still
        // be null here.
        closeHost(controller, server);
    }

    @Test
    public void exchangesTheDoneUrisRequestCodeForTheUsersToken() throws Exception {
        WebView webView = openTheLoginPage();
        redirect(webView, page + "done?code=code-42");
        MobileShopSession session = ServiceLocator.get(controller.get()).getMobileShopSession();
        // The exchange completes asynchronously after the redirect, so the test polls until the
        // session holds a token.
        await(() -> session.getTconnectAccessToken() != null);

        // server_id comes from the stored record's id, and request_code from the done URI's query.
        assertEquals(List.of("{\"server_id\":\"vvs-id\",\"request_code\":\"code-42\"}"), seen);
        assertEquals("tc-token", session.getTconnectAccessToken());
        assertEquals(AuthType.TCONNECT, session.getAuthType());
        assertEquals("anna@example.org", session.getUsername());
    }

    @Test
    public void showsTheShopsRefusalOfAnExpiredCode() throws Exception {
        WebView webView = openTheLoginPage();
        // The message is read before the redirect, so the wait below compares against the
        // localized text.
        String message = controller.get().getString(R.string.eos_ms_error_unknown_try_again);
        redirect(webView, page + "done?code=expired");
        // The refused exchange answers 400 with an empty object, and the fragment shows the
        // generic error message in a dialog.
        await(() -> text(ShadowDialog.getLatestDialog(), message));

        assertEquals(List.of("{\"server_id\":\"vvs-id\",\"request_code\":\"expired\"}"), seen);
        assertTrue(text(ShadowDialog.getLatestDialog(), message));
        // No token is kept after a refusal.
        assertNull(ServiceLocator.get(controller.get()).getMobileShopSession().getTconnectAccessToken());
    }

    /** The shop's host opened with the T-Connect login intent, until its page shows the stored server's login page. */
    private WebView openTheLoginPage() throws Exception {
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setAction(TickeosLibrary.LibraryAction.SHOW_TCONNECTBROWSER_SCREEN);
        controller = openHost(builder);
        // The condition is re-evaluated on each poll, so it looks the fragment up again each time:
        // the fragment must exist, be resumed and have loaded the login page.
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("TConnectBrowserFragment") instanceof TConnectBrowserFragment
                && ((TConnectBrowserFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TConnectBrowserFragment")).isResumed()
                && (page + "login").equals(shadowOf(((TConnectBrowserFragment) controller.get().getSupportFragmentManager()
                        .findFragmentByTag("TConnectBrowserFragment")).webView).getLastLoadedUrl()));
        TConnectBrowserFragment fragment = (TConnectBrowserFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TConnectBrowserFragment");
        assertEquals(page + "login", shadowOf(fragment.webView).getLastLoadedUrl());
        // the login page has no bottom bar: the host's bar stays hidden
        assertFalse(controller.get().findViewById(R.id.tickeos_navigation).isShown());
        return fragment.webView;
    }

    /** The login page's redirect to that address, as the browser hands it to the page's web view client. */
    private static void redirect(WebView webView, String url) {
        // Describes a main-frame GET redirect with no user gesture and no headers, as a
        // server-side redirect arrives.
        WebResourceRequest request = new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        // True means the client took the done URI over itself instead of letting the web view load
        // it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request));
    }

    private static boolean text(Dialog dialog, String text) {
        // With no dialog, or a dialog without the standard message view, the check gives false.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message != null && text.contentEquals(message.getText());
    }

    /** The shop's side: notes the request and hands out the user's token, refusing an expired code. */
    private void authorize(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        seen.add(request);
        // Any body containing "expired" is refused with status 400 and a two-byte "{}" body of
        // declared length. Every other body gets the signed token answer.
        if (request.contains("expired")) {
            byte[] refusal = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(400, refusal.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(refusal);
            }
            return;
        }
        sendSigned(exchange, "{\"access_token\":\"tc-token\",\"email\":\"anna@example.org\",\"first_name\":\"Anna\",\"last_name\":\"Berg\"}");
    }
}
