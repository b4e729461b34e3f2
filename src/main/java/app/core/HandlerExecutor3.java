/*
 * Executor that never runs work inline: each runnable is posted to the wrapped handler and runs
 * later on that handler's looper.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor3 implements Executor {

    public final Handler handler;

    public HandlerExecutor3(LooperHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
