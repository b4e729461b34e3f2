package app.core;

import android.os.Looper;

public final class MainThreadGuard {
    /**
     * Throws unless the caller runs on the main thread. A thread without a Looper fails too.
     */
    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
