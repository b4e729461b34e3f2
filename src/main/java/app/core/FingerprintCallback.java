/*
 * Adapts framework FingerprintManager callbacks to the androidx.biometric.a callback kept in
 * prompt. Errors are forwarded unchanged to a.c.a. Failures and help messages are posted into
 * MutableLiveData fields of the androidx.biometric.j object held by a Reference, and only while
 * that object is still present. A success unwraps the framework crypto object into a
 * BiometricPrompt.CryptoObject and reports it through a.c.b.
 */
package app.core;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricPrompt;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.MutableLiveData;

public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * The field is typed as the compat callback, but every method casts it back to
     * androidx.biometric.a, which is the type the constructor accepts.
     */
    public final FingerprintManagerCompat.AuthenticationCallback prompt;

    public FingerprintCallback(androidx.biometric.a callback) {
        prompt = callback;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errorMessage) {
        ((androidx.biometric.a) prompt).a.c.a(errorCode, errorMessage);
    }

    @Override
    public final void onAuthenticationFailed() {
        // A failure is dropped silently unless the referenced object is still present and its n
        // flag is set.
        Reference reference = ((androidx.biometric.j.a) ((androidx.biometric.a) prompt).a.c).a;
        if (reference.get() != null && ((androidx.biometric.j) reference.get()).n) {
            androidx.biometric.j vm = (androidx.biometric.j) reference.get();
            // Lazily create the LiveData.
            if (vm.u == null) {
                vm.u = new MutableLiveData<>();
            }
            androidx.biometric.j.m(vm.u, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpMessage) {
        Reference reference = ((androidx.biometric.j.a) ((androidx.biometric.a) prompt).a.c).a;
        // Help messages need only the referenced object to be present; unlike failures, there is
        // no flag check here.
        if (reference.get() != null) {
            androidx.biometric.j vm = (androidx.biometric.j) reference.get();
            // Lazily create the LiveData.
            if (vm.t == null) {
                vm.t = new MutableLiveData<>();
            }
            androidx.biometric.j.m(vm.t, helpMessage);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintManagerCompat.CryptoObject cryptoObject = FingerprintManagerCompat.Api23Impl
                .unwrapCryptoObject(FingerprintManagerCompat.Api23Impl.getCryptoObject(result));
        androidx.biometric.a callback = (androidx.biometric.a) this.prompt;
        BiometricPrompt.CryptoObject crypto = null;
        // Only one primitive is carried over, checked in the order cipher, then signature, then
        // mac. If none is set, or the result has no crypto object, crypto stays null.
        if (cryptoObject != null) {
            Cipher cipher = cryptoObject.cipher;
            if (cipher != null) {
                crypto = new BiometricPrompt.CryptoObject(cipher);
            } else {
                Signature signature = cryptoObject.signature;
                if (signature != null) {
                    crypto = new BiometricPrompt.CryptoObject(signature);
                } else {
                    Mac mac = cryptoObject.mac;
                    if (mac != null) {
                        crypto = new BiometricPrompt.CryptoObject(mac);
                    }
                }
            }
        }
        // Result type 2: authenticated with a biometric.
        BiometricPrompt.AuthenticationResult authenticationResult = new BiometricPrompt.AuthenticationResult(crypto, 2);
        callback.a.c.b(authenticationResult);
    }
}
