/*
 * Option item for biometric purchase confirmation. isAvailable checks the platform permission, the
 * backend flag and whether the device can authenticate, and isClickableFor needs stored shop
 * credentials plus AUTHORIZATION. bindView toggles the stored preference. Turning it off happens
 * at once, while turning it on first sends the user through a password login and writes
 * preferences only after that login reports success.
 */
package app.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import de.rendavia.mticket.fragment.login.LoginFragment;

public class BiometricConfirmation extends BaseOptionItem {

    /**
     * An unset preference counts as true, so the option is selected by default.
     */
    @Override
    public final boolean isSelectable() {
        return PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final boolean isAvailable(BackendConfig backendConfig) {
        int permissionCheckResult;
        // From API 28 (P) on, the USE_BIOMETRIC permission is checked; older releases check
        // USE_FINGERPRINT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC);
        } else {
            permissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT);
        }

        // Thanks to short-circuiting, the backend flag is read only once the permission is
        // granted.
        if (permissionCheckResult != PackageManager.PERMISSION_GRANTED || !backendConfig.hasBiometricConfirmation()) {
            return false;
        }

        // 0 is BiometricManager.BIOMETRIC_SUCCESS, so any other status, such as no enrolled
        // biometrics, reports the option unavailable.
        return BiometricManager.from(context).canAuthenticate() == 0;
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        // Both conditions must hold: the session has credentials and the request is AUTHORIZATION.
        return ServiceLocator.get(context)
                .getMobileShopSession()
                .hasCredentials()
                && authType == AuthType.AUTHORIZATION;
    }

    @Override
    public final void bindView(final InfoOptionFragment fragment) {
        // Not selected means the user is turning the option on, which requires a password login
        // first.
        if (!isSelectable()) {
            Bundle bundle = new Bundle();
            bundle.putString("LOGIN_TYPE_BUNDLE_KEY", "PASSWORD_CONFIRMATION");
            // The login type is posted before LoginFragment is shown; FragmentManager keeps the
            // result until a listener for that key registers.
            fragment.getParentFragmentManager().setFragmentResult("LOGIN_TYPE_REQUEST_KEY", bundle);
            fragment.mActivity.getFragmentNavigator().showFragment(new LoginFragment(), null, true, "LoginFragment");
            // The listener is tied to the fragment's lifecycle, so it is dropped if the fragment
            // goes away before login finishes.
            fragment.mActivity.getFragmentNavigator().fragmentManager.setFragmentResultListener("LOGIN_RESULT_REQUEST_KEY", fragment,
                    (key, result) -> {
                        // Any result other than LOGIN_SUCCESS leaves every preference unchanged.
                        if ("LOGIN_SUCCESS".equals(result.getString("LOGIN_RESULT_BUNDLE_KEY"))) {
                            PreferencesHelper.putBoolean3(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true);
                            // Enabling biometric confirmation switches off the plain purchase
                            // confirmation and resets the session's confirmed-purchase state, so
                            // the two modes are never both on.
                            PreferencesHelper.putBoolean3(context, PreferenceKey.CHECKBOX_CONFIRM_PURCHASE, false);
                            ServiceLocator.get(context).getMobileShopSession().resetConfirmedPurchase(true);
                        }
                    });
        } else {
            // Turning the option off needs no login.
            PreferencesHelper.putBoolean3(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, false);
        }
    }
}
