package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import androidx.fragment.app.FragmentActivity;
import com.sun.net.httpserver.HttpServer;
import de.rendavia.mobility.common.browser.BrowserCallbackUriReceiverActivity;
import de.rendavia.mobility.common.browser.BrowserRedirectActivity;
import de.rendavia.mobility.core.ui.ErrorDialogFragment;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicReference;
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

/**
 * The browser login: AuthFragment opens the sign-in page in the browser through
 * BrowserRedirectActivity, the browser's redirect comes back through BrowserCallbackUriReceiverActivity,
 * its code is exchanged at the sign-in server's token endpoint (a plain stand-in on loopback) and the
 * user's tokens are stored, confirmed, where the account reads whether the user is signed in; a redirect
 * that does not carry the sign-in page's state is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthFragmentTest {

    private static final String TOKEN_PATH = "/auth/realms/demo/protocol/openid-connect/token";

    private final Application app = RuntimeEnvironment.getApplication();
    private final AtomicReference<String> tokenRequest = new AtomicReference<>();
    private HttpServer signIn;
    private HttpServer mobileApi;
    private ActivityController<FragmentActivity> host;
    private AuthFragment login;
    private Intent redirectRequest;
    private ActivityController<BrowserRedirectActivity> redirect;

    @Before
    public void startLibraryAndSignInServer() throws Exception {
        // the sign-in server's token endpoint: an access token for subject c-4711 for any code
        signIn = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        signIn.createContext(TOKEN_PATH, exchange -> {
            tokenRequest.set(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), UTF_8), "UTF-8"));
            String payload = Base64.encodeToString("{\"sub\":\"c-4711\"}".getBytes(UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            AccountStart.answerJson(exchange, ("{\"access_token\":\"h." + payload + ".s\",\"token_type\":\"Bearer\",\"expires_in\":300,"
                    + "\"refresh_token\":\"rt-1\",\"scope\":\"openid\",\"refresh_expires_in\":1800,\"session_state\":null}").getBytes(UTF_8));
            exchange.close();
        });
        signIn.start();
        System.setProperty("mobility.authBaseUrl", "http://127.0.0.1:" + signIn.getAddress().getPort() + "/");
        mobileApi = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        startLibrary();
    }

    @After
    public void stopServers() {
        System.clearProperty("mobility.authBaseUrl");
        signIn.stop(0);
        stopMobileApi(mobileApi);
    }

    @Test
    public void theBrowserLoginExchangesTheCodeAndStoresTheUsersTokens() throws Exception {
        Uri page = openSignInPage();
        assertTrue(page.toString(), page.toString().startsWith(System.getProperty("mobility.authBaseUrl") + "auth/realms/demo/protocol/openid-connect/auth?"));
        assertEquals("code", page.getQueryParameter("response_type"));
        assertEquals("S256", page.getQueryParameter("code_challenge_method"));

        // the user signs in; the browser opens the redirect URI with the code and the page's state
        returnFromBrowser(page, page.getQueryParameter("state"));

        awaitMain(() -> host.get().isFinishing());
        assertTrue("login screen still open", host.get().isFinishing());
        String request = tokenRequest.get();
        assertTrue(request, request.contains("grant_type=authorization_code") && request.contains("code=c-1")
                && request.contains("redirect_uri=" + page.getQueryParameter("redirect_uri")) && request.contains("code_verifier="));
        AuthState stored = storedUser();
        assertEquals("c-4711", stored.userId);
        assertEquals("rt-1", stored.refreshToken);
        assertTrue("login not confirmed", stored.confirmed);
    }

    @Test
    public void aRedirectWithAnotherStateIsRefused() throws Exception {
        Uri page = openSignInPage();
        returnFromBrowser(page, "forged");

        // the refusal is shown as an error over the login screen
        awaitMain(() -> !login.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(login.getChildFragmentManager().getFragments().get(0) instanceof ErrorDialogFragment);
        assertNull("code exchanged", tokenRequest.get());
        assertNull("tokens stored", storedUser());
        assertFalse("login screen closed as if signed in", host.get().isFinishing());
    }

    /** AuthFragment started in its activity after the library's start, up to the sign-in page opened in the browser. */
    private Uri openSignInPage() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, login = new AuthFragment()).commitNow();
        awaitMain(() -> shadowOf(host.get()).peekNextStartedActivityForResult() != null);
        // the sign-in page opens in the browser, through BrowserRedirectActivity
        redirectRequest = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        redirect = Robolectric.buildActivity(BrowserRedirectActivity.class, redirectRequest).setup();
        return shadowOf(redirect.get()).getNextStartedActivity().getData();
    }

    /** The browser opens the redirect URI with a code and the state; its answer goes back to AuthFragment. */
    private void returnFromBrowser(Uri page, String state) {
        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri") + "?code=c-1&state=" + state));
        assertEquals(BrowserCallbackUriReceiverActivity.class.getName(),
                app.getPackageManager().resolveActivity(callback, 0).activityInfo.name);
        BrowserCallbackUriReceiverActivity receiver = Robolectric.buildActivity(BrowserCallbackUriReceiverActivity.class, callback).setup().get();
        redirect.pause().newIntent(shadowOf(receiver).getNextStartedActivity()).resume();
        assertTrue(redirect.get().isFinishing());
        shadowOf(host.get()).receiveResult(redirectRequest, shadowOf(redirect.get()).getResultCode(), shadowOf(redirect.get()).getResultIntent());
    }

    /** The user's auth state as the program stored it (null if none). */
    private AuthState storedUser() throws InterruptedException {
        AuthRepository repository = DefaultComponentGetter.INSTANCE.getComponent(app, AuthComponent.class).getAuthRepository();
        return (AuthState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getAuth(TokenType.USER, c));
    }
}
