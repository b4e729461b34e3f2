package app.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;

public class BiometricConfirmation extends BaseOptionItem {

    @Override
    public final boolean isSelectable() {
        // Defaults to true when the preference was never written.
        return PreferenceHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final boolean isAvailable(BackendConfig backendConfig) {
        int permissionCheckResult;
        // USE_BIOMETRIC exists from API 28 on; older releases check USE_FINGERPRINT.
        if (Build.VERSION.SDK_INT >= 28) {
            permissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC);
        } else {
            permissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT);
        }

        if (permissionCheckResult != PackageManager.PERMISSION_GRANTED || !backendConfig.hasBiometricConfirmation()) {
            return false;
        }

        // Reported available only when both checks pass and a() returns 0.
        return new androidx.biometric.h(new androidx.biometric.h.c(context)).a() == 0;
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        // Clickable only for AUTHORIZATION, and only while authorization is enabled in the
        // settings.
        return ServiceLocator.get(context)
                .getSettings()
                .isAuthorizationEnabled()
                && authType == AuthType.AUTHORIZATION;
    }

    @Override
    public final void bindView(final InfoOptionFragment fragment) {
        // Turning the option on first asks for password confirmation on the login screen, and
        // FragmentResultHandler takes the result. Turning it off writes false directly.
        if (!isSelectable()) {
            Bundle bundle = new Bundle();
            bundle.putString("LOGIN_TYPE_BUNDLE_KEY", "PASSWORD_CONFIRMATION");
            fragment.getParentFragmentManager().setFragmentResult("LOGIN_TYPE_REQUEST_KEY", bundle);
            fragment.navigateTo(new LoginFragment(), null);
            ActivityHolder.activity.Z().a.g0("LOGIN_RESULT_REQUEST_KEY", fragment,
                    new FragmentResultHandler(1, this));
        } else {
            PreferenceHelper.putBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, false);
        }
    }
}
