package app.core;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final MainThreadTaskRunner runner;

    public MainThreadExecutor(MainThreadTaskRunner mainThreadTaskRunner) {
        this.runner = mainThreadTaskRunner;
    }

    @Override
    public final void execute(Runnable runnable) {
        // post always queues the runnable, so it runs later on the main thread even when called
        // from there.
        this.runner.mainHandler.post(runnable);
    }
}
