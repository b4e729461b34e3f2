/*
 * Reads the platform tap timeout, in milliseconds, once when the class is initialised.
 */
package app.core;

import android.view.ViewConfiguration;

public final class ViewConfigCache {
    public static final long TAP_TIMEOUT;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }
}
