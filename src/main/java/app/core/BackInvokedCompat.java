package app.core;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCompat {

    /**
     * Callbacks registered with a higher priority receive back events before lower ones.
     */
    public static void registerCallback(
            OnBackInvokedDispatcher dispatcher, BackInvokedCallbackAdapter callback) {
        // Register the onBackInvoked callback with a high priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
