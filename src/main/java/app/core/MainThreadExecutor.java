package app.core;

import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Every task is posted to the main looper and runs later, even when execute is called on the main
 * thread.
 */
public final class MainThreadExecutor implements Executor {
    public final MainHandler handler = new MainHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
