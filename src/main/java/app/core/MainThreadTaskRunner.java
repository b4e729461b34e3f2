/*
 * Groups a serial executor that wraps the given ExecutorService, a handler on the main looper, and
 * a MainThreadExecutor that is given this runner.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.ExecutorService;

public final class MainThreadTaskRunner {
    public final SerialExecutorImpl executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so executor is still null while
     * MainThreadExecutor is being built.
     */
    public final MainThreadExecutor mainExecutor = new MainThreadExecutor(this);

    public MainThreadTaskRunner(ExecutorService executorService) {
        this.executor = new SerialExecutorImpl(executorService);
    }
}
