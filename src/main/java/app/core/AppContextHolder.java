package app.core;

import android.content.Context;

/**
 * Holds the process-wide context. EosApplication stores itself here in onCreate unless a context
 * was set before.
 */
public final class AppContextHolder {
    public static Context context;
}
