/*
 * Wraps the AndroidX biometric API so a fragment can check for weak-biometric support and run a
 * prompt whose success is passed to a BiometricConfirmationCallback. The constructor creates the
 * manager, the prompt bound to the fragment with the main-thread executor, and the prompt-info
 * builder; showBiometricPrompt then builds the info and starts authentication. Only success is
 * overridden in the inner callback, so errors, failures and cancels never reach the caller.
 */
package de.rendavia.mticket.biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.fragment.login.BiometricConfirmationCallback;

import eos.StringIds;

public class BiometricConfirmationAccessor {

    private final BiometricConfirmationCallback mCallback;

    private BiometricManager mBiometricManager = null;
    private BiometricPrompt mBiometricPrompt = null;
    private BiometricPrompt.PromptInfo.Builder promptInfo = null;

    public BiometricConfirmationAccessor(Context context, Fragment fragment, final BiometricConfirmationCallback callback) {
        mBiometricManager = BiometricManager.from(context);
        mCallback = callback;
        // Using the main executor means the inner callback, and so mCallback, runs on the UI
        // thread.
        mBiometricPrompt = new BiometricPrompt(fragment, ContextCompat.getMainExecutor(context),
                new BiometricPromptAuthenticationCallback());

        promptInfo = new BiometricPrompt.PromptInfo.Builder();
        promptInfo.setTitle(context.getString(StringIds.eos_ms_tickeos_msg_fingerprint));
        // The library requires negative button text for a biometric-only prompt; build() in
        // showBiometricPrompt would throw without it.
        promptInfo.setNegativeButtonText(context.getString(StringIds.eos_ms_dialog_cancel));
    }

    public boolean canAuthenticate() {
        // BIOMETRIC_WEAK also accepts stronger sensors; any other status, such as no enrolled
        // biometrics or no hardware, gives false.
        return mBiometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public void showBiometricPrompt() {
        if (mBiometricPrompt == null) {
            throw new RuntimeException("Biometric Prompt not initialised. Call buildBiometricPrompt() first");
        }
        mBiometricPrompt.authenticate(promptInfo.build());
    }

    /**
     * Static method to determine if biometric auth is available on the device.
     */
    public static boolean canAuthenticate(final Context context) {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    private class BiometricPromptAuthenticationCallback extends BiometricPrompt.AuthenticationCallback {

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            mCallback.onBiometricAuthenticationSuccessful();
        }
    }

}
