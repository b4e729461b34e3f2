package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class MainThreadTaskRunner {
    public final BackgroundExecutor executor;
    /**
     * Bound to the main looper; mainExecutor posts through it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainThreadExecutor mainExecutor = new MainThreadExecutor(this);

    public MainThreadTaskRunner(ExecutorService executorService) {
        this.executor = new BackgroundExecutor(executorService);
    }
}
