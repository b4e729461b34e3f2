/*
 * Tells whether an exception is Android's ForegroundServiceStartNotAllowedException; a null
 * argument gives false.
 */
package app.core;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundServiceChecks {
    public static boolean isForegroundStartNotAllowed(Exception exc) {
        return exc instanceof ForegroundServiceStartNotAllowedException;
    }
}
