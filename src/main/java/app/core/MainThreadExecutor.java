/*
 * Executor that posts each task to a main-looper Handler: the runner's mainHandler when a runner
 * was given, otherwise its own handler.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by the MainThreadTaskRunner constructor: tasks then go through the runner's main handler.
     */
    public final MainThreadTaskRunner runner;

    public MainThreadExecutor() {
        this.runner = null;
    }

    public MainThreadExecutor(MainThreadTaskRunner mainThreadTaskRunner) {
        this.runner = mainThreadTaskRunner;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Tasks are always posted, never run inline, even when execute is called on the main
        // thread.
        if (this.runner != null) {
            this.runner.mainHandler.post(runnable);
            return;
        }
        this.handler.post(runnable);
    }
}
