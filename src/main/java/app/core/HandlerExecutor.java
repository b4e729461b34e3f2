/*
 * Executor that runs each Runnable by posting it to a ThreadHandler built on the given Looper.
 */
package app.core;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final ThreadHandler handler;

    public HandlerExecutor(Looper looper) {
        this.handler = new ThreadHandler(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
