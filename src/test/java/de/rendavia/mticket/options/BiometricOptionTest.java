/*
 * Runs the info screen's biometric item end to end against a local HTTPS server from ShopServer
 * that answers the login call. The licences passed to useShopServer switch on the dashboard,
 * native login and biometric confirmation. The shadowed BiometricManager and the granted
 * USE_BIOMETRIC permission make the device able to authenticate. After logging in on the info
 * screen, the test taps the item twice, each time waiting with runUntil for the stored preference
 * to change. The finally block undoes the preference, permission, host and backend.
 */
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
import static org.junit.Assert.assertNull;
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
import eos.uptrade.ui_components.EosUiTextInput;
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
 * on a device that can authenticate, choosing the item turns the stored fingerprint confirmation off, and choosing it
 * again turns it on once the login screen has confirmed the customer's password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BiometricOptionTest {

    @Test
    public void theInfoScreensBiometricItemTurnsTheConfirmationOff() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // Every call to the login path during the test, the password confirmation included, gets
        // the same signed LOGIN_ANSWER.
        server.createContext("/index.php/mobileService/login", exchange -> {
            exchange.getRequestBody().readAllBytes();
            sendSigned(exchange, LOGIN_ANSWER);
        });
        server.start();
        // Declared outside the try so the finally block can hand it to closeHost; it is still null
        // if setup fails before openShopTab.
        ActivityController<TickeosActivity> controller = null;
        try {
            String licences = "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.BiometricConfirmation\"";
            useShopServer(server, tls, licences);
            shadowOf(context).grantPermissions(Manifest.permission.USE_BIOMETRIC);
            ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
            biometrics.setCanAuthenticate(true);

            controller = openShopTab();
            TickeosActivity activity = controller.get();
            logInOnInfoScreen(activity);
            // With default true this also passes when the key was never written. The later false
            // check uses the same default, so only a stored false can satisfy it.
            assertTrue(PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true));

            // The item is found by the same enable title both times, so the same text is clicked
            // to turn it off and later back on.
            clickItem(activity, activity.getString(R.string.eos_ms_tickeos_title_fingerprint_enable));
            runUntil(() -> !PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true));

            assertFalse(PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true));

            // switched on again: the login screen asks for the customer's password, and the confirmed login turns it on
            clickItem(activity, activity.getString(R.string.eos_ms_tickeos_title_fingerprint_enable));
            // Turning it back on opens the login fragment instead of changing the preference at
            // once. The fragment must be resumed before its password field and button are used.
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginFragment") != null
                    && activity.getSupportFragmentManager().findFragmentByTag("LoginFragment").isResumed());
            ((EosUiTextInput) activity.findViewById(R.id.tickeos_login_password_input)).getEditText().setText("geheim");
            activity.findViewById(R.id.tickeos_login_login_button).performClick();
            // Default false here, so the wait ends only once the confirmed login has stored true.
            runUntil(() -> PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, false));

            assertTrue(PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, false));
            // The login fragment is gone again once the confirmation succeeds.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoginFragment"));
        } finally {
            // commit() writes synchronously, so the key is removed before anything after this
            // reads the preferences.
            ServiceLocator.get(context).getSharedPreferences().edit()
                    .remove(PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION.key).commit();
            shadowOf(context).denyPermissions(Manifest.permission.USE_BIOMETRIC);
            closeHost(controller, server);
            // Clears the static active backend by reflection so later tests in the same process
            // start without one.
            org.robolectric.util.ReflectionHelpers.setStaticField(de.rendavia.mticket.backend.BackendManager.class, "activeBackend", null);
        }
    }
}
