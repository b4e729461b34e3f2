package de.rendavia.mticket.options;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.biometrics.BiometricManager;
import app.core.PreferenceKey;
import app.core.PreferencesHelper;
import app.core.ServiceLocator;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        server.createContext("/index.php/mobileService/login", exchange -> {
            exchange.getRequestBody().readAllBytes();
            sendSigned(exchange, LOGIN_ANSWER);
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.BiometricConfirmation\"");
            shadowOf(context).grantPermissions(Manifest.permission.USE_BIOMETRIC);
            ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
            biometrics.setCanAuthenticate(true);

            controller = openShopTab();
            TickeosActivity activity = controller.get();
            logInOnInfoScreen(activity);
            assertTrue(PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true));

            clickItem(activity, activity.getString(R.string.eos_ms_tickeos_title_fingerprint_enable));
            runUntil(() -> !PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true));

            assertFalse(PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true));
        } finally {
            ServiceLocator.get(context).getSharedPreferences().edit()
                    .remove(PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION.key).commit();
            shadowOf(context).denyPermissions(Manifest.permission.USE_BIOMETRIC);
            closeHost(controller, server);
        }
    }
}
