package de.rendavia.mticket.buyticket.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.util.Base64;

import com.google.gson.GsonBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.login.Authorization;
import de.rendavia.mticket.options.BaseOptionItemDeserializer;
import de.rendavia.mticket.options.ServiceOptionFragment;
import de.rendavia.mticket.options.items.BaseOptionItem;
import de.rendavia.mticket.options.items.FingerprintOptionItem;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Biometric purchase confirmation: the "biometric" item of the options file is offered once the device can
 * authenticate; while it is on, a logged-in customer with a long-lasting token confirms the purchase by fingerprint
 * (the summary's button), and turning it off in the options brings back the plain confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintConfirmationTest {

    @Test
    public void optionItemSwitchesThePurchaseConfirmationByFingerprint() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity.getApplicationContext();
        try {
            // The start up to the licence check (it registers the shop's component, whose session keeps the login), and
            // WorkManager set up as its start-up provider would (a login starts the ticket sync).
            app.core.PlannerStart.startBehindTheLicenceCheck("{}");
            if (!androidx.work.WorkManager.isInitialized()) {
                androidx.work.WorkManager.initialize(context, new androidx.work.Configuration.Builder().build());
            }
            // Behind the licence check: the backend it would hand over, with native login and biometric confirmation.
            ShopServer.useOldShopBackend(
                    "{\"identifier\":\"shop\",\"licenses\":[\"mobileShop.NativeLogin\",\"mobileShop.BiometricConfirmation\"]}");
            BackendManager.initBackends(context);
            String payload = "{\"exp\":" + (System.currentTimeMillis() / 1000 + 30L * 24 * 3600) + "}";
            String jwt = "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".c2ln";
            MobileShopSession.login(context, "anna@example.org", Arrays.asList(GsonUtils.getGson().fromJson(
                    "[{\"name\":\"customer\",\"type\":\"token\",\"header\":{\"name\":\"Authorization\",\"type\":\"TICKeos\","
                            + "\"value\":\"" + jwt + "\"}}]", Authorization[].class)), true);
            // Install-time grant of the (normal) permissions the app's manifest asks for.
            shadowOf((Application) context).grantPermissions(context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);

            // The options file's entry, built as OptionFileReader builds it, and filtered as BaseOptionFragment does.
            ServiceOptionFragment optionFragment = new ServiceOptionFragment();
            BaseOptionItem item = new GsonBuilder().registerTypeAdapter(BaseOptionItem.class,
                    new BaseOptionItemDeserializer(context, optionFragment)).create()
                    .fromJson("{\"type\":\"biometric\",\"text\":\"Fingerprint\"}", BaseOptionItem.class);
            assertTrue(item instanceof FingerprintOptionItem);
            assertTrue(item.isVisible(MobileShopSession.getAuthType(context)));
            // The device can't authenticate: the item is left out.
            ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
            biometrics.setCanAuthenticate(false);
            assertFalse(item.isRequiredLicenceActive(BackendManager.getActiveBackend()));

            biometrics.setCanAuthenticate(true);
            ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
            shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
            fingerprints.setIsHardwareDetected(true);
            fingerprints.setDefaultFingerprints(1);
            assertTrue(item.isRequiredLicenceActive(BackendManager.getActiveBackend()));
            assertTrue(item.getCheckboxState());

            // The summary's button for the logged-in customer, as SummaryFragment.updateButtonText asks for it.
            assertEquals(MobileShopAuthType.AUTHORIZATION, MobileShopSession.getAuthType(context));
            BuyButtonParameters parameters = new BuyButtonParameters();
            parameters.invokeLoggedIn(activity, new BigDecimal("2.90"), false);
            assertEquals("Confirm with fingerprint", parameters.getButtonText());

            // Turned off in the options: the stored state is off, the purchase is confirmed the plain way.
            item.onAction(optionFragment);
            assertFalse(item.getCheckboxState());
            parameters.invokeLoggedIn(activity, new BigDecimal("2.90"), false);
            assertEquals("Confirm", parameters.getButtonText());
        } finally {
            ReflectionHelpers.callStaticMethod(MobileShopSession.class, "deleteCredentials",
                    ClassParameter.from(Context.class, context));
            ReflectionHelpers.setStaticField(MobileShopSession.class, "sAuthType", null);
            ReflectionHelpers.setStaticField(MobileShopSession.class, "sUsername", null);
            ShopServer.closeBackend();
        }
    }
}
