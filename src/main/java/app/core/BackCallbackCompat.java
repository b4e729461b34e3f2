/*
 * Casts any object to OnBackInvokedCallback, throwing ClassCastException when the object isn't
 * one.
 */
package app.core;

import android.window.OnBackInvokedCallback;

public final class BackCallbackCompat {
    public static OnBackInvokedCallback asBackInvokedCallback(Object abstractScanler) {
        return (OnBackInvokedCallback) abstractScanler;
    }
}
