/*
 * Bundles an authentication callback with one error code and its message so the report can be
 * handed off as a Runnable; run() passes both values unchanged to the callback's t2.
 */
package app.core;

public final class BiometricErrorRunnable implements Runnable {
    public final androidx.biometric.d authenticationCallback;
    public final int errorCode;
    public final CharSequence errorString;

    public BiometricErrorRunnable(androidx.biometric.d callback, int errorCode2, CharSequence errString) {
        this.authenticationCallback = callback;
        this.errorCode = errorCode2;
        this.errorString = errString;
    }

    @Override
    public final void run() {
        this.authenticationCallback.t2(this.errorCode, this.errorString);
    }
}
