package de.rendavia.mticket.fragment.login;

/**
 * Told by BiometricConfirmationAccessor when the user confirmed with a biometric credential.
 */
public interface BiometricConfirmationCallback {
    void onBiometricAuthenticationSuccessful();
}
