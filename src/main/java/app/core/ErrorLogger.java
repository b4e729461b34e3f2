package app.core;

import android.util.Log;

/**
 * Receives errors from the dashboard and logs each one as text under the "DashboardFragment" tag.
 */
public final class ErrorLogger implements ValueCallback3 {
    @Override // app.core.ValueCallback3
    public final void accept(Object obj) {
        // Casts without checking, so any argument that is not a Throwable throws a
        // ClassCastException.
        Throwable th = (Throwable) obj;
        Logger2.log("DashboardFragment", th.toString());
    }

    /**
     * Logs the exception with its stack trace under the given tag.
     */
    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
