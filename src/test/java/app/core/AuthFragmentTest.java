package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import androidx.fragment.app.FragmentActivity;
import com.sun.net.httpserver.HttpServer;
import de.rendavia.mobility.common.browser.BrowserCallbackUriReceiverActivity;
import de.rendavia.mobility.common.browser.BrowserRedirectActivity;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The browser login (job 70): AuthFragment opens the sign-in page in the browser through
 * BrowserRedirectActivity, the browser's redirect comes back through BrowserCallbackUriReceiverActivity,
 * its code is exchanged at the sign-in server's token endpoint (a plain stand-in on loopback) and the
 * user's tokens are stored, confirmed, where the account reads whether the user is signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthFragmentTest {

    private static final String TOKEN_PATH = "/auth/realms/demo/protocol/openid-connect/token";

    @Test
    public void theBrowserLoginExchangesTheCodeAndStoresTheUsersTokens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the sign-in server's token endpoint: an access token for subject c-4711 for any code
        AtomicReference<String> tokenRequest = new AtomicReference<>();
        HttpServer signIn = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        signIn.createContext(TOKEN_PATH, exchange -> {
            tokenRequest.set(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), UTF_8), "UTF-8"));
            String payload = Base64.encodeToString("{\"sub\":\"c-4711\"}".getBytes(UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            AccountStart.answerJson(exchange, ("{\"access_token\":\"h." + payload + ".s\",\"token_type\":\"Bearer\",\"expires_in\":300,"
                    + "\"refresh_token\":\"rt-1\",\"scope\":\"openid\",\"refresh_expires_in\":1800,\"session_state\":null}").getBytes(UTF_8));
            exchange.close();
        });
        signIn.start();
        System.setProperty("mobility.authBaseUrl", "http://127.0.0.1:" + signIn.getAddress().getPort() + "/");
        HttpServer mobileApi = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        try {
            startLibrary();
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AuthFragment()).commitNow();
            awaitMain(() -> shadowOf(host.get()).peekNextStartedActivityForResult() != null);

            // the sign-in page opens in the browser, through BrowserRedirectActivity
            Intent redirectRequest = shadowOf(host.get()).getNextStartedActivityForResult().intent;
            ActivityController<BrowserRedirectActivity> redirect = Robolectric.buildActivity(BrowserRedirectActivity.class, redirectRequest).setup();
            Uri page = shadowOf(redirect.get()).getNextStartedActivity().getData();
            assertTrue(page.toString(), page.toString().startsWith(System.getProperty("mobility.authBaseUrl") + "auth/realms/demo/protocol/openid-connect/auth?"));
            assertEquals("code", page.getQueryParameter("response_type"));
            assertEquals("S256", page.getQueryParameter("code_challenge_method"));

            // the user signs in; the browser opens the redirect URI with the code and the page's state
            Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri")
                    + "?code=c-1&state=" + page.getQueryParameter("state")));
            assertEquals(BrowserCallbackUriReceiverActivity.class.getName(),
                    app.getPackageManager().resolveActivity(callback, 0).activityInfo.name);
            BrowserCallbackUriReceiverActivity receiver = Robolectric.buildActivity(BrowserCallbackUriReceiverActivity.class, callback).setup().get();
            redirect.pause().newIntent(shadowOf(receiver).getNextStartedActivity()).resume();
            assertTrue(redirect.get().isFinishing());
            shadowOf(host.get()).receiveResult(redirectRequest, shadowOf(redirect.get()).getResultCode(), shadowOf(redirect.get()).getResultIntent());

            awaitMain(() -> host.get().isFinishing());
            assertTrue("login screen still open", host.get().isFinishing());
            String request = tokenRequest.get();
            assertTrue(request, request.contains("grant_type=authorization_code") && request.contains("code=c-1")
                    && request.contains("redirect_uri=" + page.getQueryParameter("redirect_uri")) && request.contains("code_verifier="));
            AuthRepository repository = DefaultComponentGetter.INSTANCE.getComponent(app, AuthComponent.class).getAuthRepository();
            AuthState stored = (AuthState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getAuth(TokenType.USER, c));
            assertEquals("c-4711", stored.userId);
            assertEquals("rt-1", stored.refreshToken);
            assertTrue("login not confirmed", stored.confirmed);
        } finally {
            System.clearProperty("mobility.authBaseUrl");
            signIn.stop(0);
            stopMobileApi(mobileApi);
        }
    }
}
