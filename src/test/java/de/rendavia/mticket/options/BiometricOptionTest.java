package de.rendavia.mticket.options;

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

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.core.AuthCredentialsDto;
import app.core.FeatureRegistry;
import app.core.LoginRequestDto;
import app.core.MobileShopSession;
import app.core.PreferenceKey;
import app.core.PreferencesHelper;
import app.core.ServiceLocator;
import app.core.Tab;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;
import eos.uptrade.ui_components.EosUiListItem;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadow.api.Shadow;

/**
 * The biometric confirmation option on the shop host's info screen, behind the licence check: for a logged-in customer
 * on a device that can authenticate, choosing the item turns the stored fingerprint confirmation off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BiometricOptionTest {

    @Test
    public void theInfoScreensBiometricItemTurnsTheConfirmationOff() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        startBehindTheLicenceCheck("{}");
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        server.createContext("/index.php/mobileService/login", exchange -> {
            exchange.getRequestBody().readAllBytes();
            sendSigned(exchange, "{\"authorization_types\":[{\"name\":\"customer\",\"type\":\"token\",\"header\":"
                    + "{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]}");
        });
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        ActivityController<TickeosActivity> controller = null;
        try {
            useShopBackend(server, "shop", "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.BiometricConfirmation\"");
            shadowOf(context).grantPermissions(Manifest.permission.USE_BIOMETRIC);
            ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
            biometrics.setCanAuthenticate(true);

            Intent intent = ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket")).createIntent(null);
            controller = Robolectric.buildActivity(TickeosActivity.class, intent).setup();
            TickeosActivity activity = controller.get();
            Toolbar toolbar = activity.findViewById(R.id.tickeos_toolbar);
            assertTrue(toolbar.getMenu().performIdentifierAction(R.id.tickeos_main_menu_info, 0));
            // the session's login with typed credentials, as the login screen's view model asks it
            MobileShopSession session = ServiceLocator.get(context).getMobileShopSession();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    session.login(new LoginRequestDto(new AuthCredentialsDto("anna@example.org", "geheim")), false, continuation));
            assertTrue(session.isLoggedIn());
            String headline = activity.getString(R.string.eos_ms_tickeos_title_fingerprint_enable);
            List<EosUiListItem> found = new ArrayList<>();
            await(() -> {
                found.clear();
                collect(activity.getWindow().getDecorView(), headline, found);
                return !found.isEmpty();
            });
            assertEquals("no biometric item on the info screen", 1, found.size());
            assertTrue(PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true));

            found.get(0).performClick();
            await(() -> !PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true));

            assertFalse(PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true));
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            ServiceLocator.get(context).getSharedPreferences().edit()
                    .remove(PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION.key).commit();
            shadowOf(context).denyPermissions(Manifest.permission.USE_BIOMETRIC);
            closeBackend();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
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

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
