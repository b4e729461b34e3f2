/*
 * Option entry that toggles biometric confirmation and stores the toggle in shared preferences
 * under CHECKBOX_FINGERPRINT_CONFIRMATION. It is licensed only when the biometric permission is
 * granted, the backend has the fingerprint feature and the device can authenticate. It is visible
 * only for authenticated user/password or authorization sessions. Turning it off just clears the
 * preference. Turning it on asks the option fragment to enable fingerprint and sets the flag only
 * after a successful login result arrives.
 */
package de.rendavia.mticket.options.items;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.biometric.BiometricConfirmationAccessor;
import de.rendavia.mticket.fragment.login.LoginResult;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

/**
 * An object representing a option item used for enabling biometric authentication.
 */
public class FingerprintOptionItem extends BaseOptionItem {

    @Override
    @SuppressLint("MissingPermission")
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        final boolean hasFingerprintPermission;
        // From API 28 (Android P) the USE_BIOMETRIC permission is checked, and older versions
        // check USE_FINGERPRINT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hasFingerprintPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED;
        } else {
            //noinspection deprecation
            hasFingerprintPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
        }

        // The && short-circuits, so canAuthenticate runs only when both the permission and the
        // backend feature are present.
        return hasFingerprintPermission
                && backend.hasFeatureFingerprint()
                && BiometricConfirmationAccessor.canAuthenticate(getContext());
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        return MobileShopSession.isAuthenticated(getContext()) && (authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION);
    }

    /**
     * Reads the stored toggle and defaults to true when nothing has been written yet.
     */
    @Override
    public boolean getCheckboxState() {
        //TODO check if this location or fragment or activity is the ideal one
        return SharedPrefs.readBoolean(getContext(), MobileShopPrefKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true);
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        if (getCheckboxState()) {
            SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.CHECKBOX_FINGERPRINT_CONFIRMATION, false);
        } else {
            //noinspection UnstableApiUsage
            fragment.enableFingerprint();
            // The listener is registered on the option fragment's fragment manager with the option
            // fragment as lifecycle owner, and it fires when a result under
            // "LOGIN_RESULT_REQUEST_KEY" is set.
            getOptionFragment().getEosFragmentManager().getFragmentManager().setFragmentResultListener("LOGIN_RESULT_REQUEST_KEY", fragment, (key, bundle) -> {
                final String loginResultString = bundle.getString("LOGIN_RESULT_BUNDLE_KEY");
                final LoginResult loginResult = LoginResult.LOGIN_SUCCESS;
                // Only the exact string "LOGIN_SUCCESS" turns the option on; any other result
                // leaves the preferences as they were.
                if (loginResultString.equals("LOGIN_SUCCESS")) {
                    // A successful login turns fingerprint confirmation on, turns the
                    // purchase-confirmation checkbox off and revokes the session's purchase
                    // confirmation.
                    SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true);
                    SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.CHECKBOX_CONFIRM_PURCHASE, false);
                    MobileShopSession.revokePurchaseConfirmation(getContext(), true);
                }
            });
        }
    }
}
