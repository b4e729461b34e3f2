/*
 * Provides one shared executor that runs submitted tasks one at a time, in submission order, on a
 * thread from NamedThreadFactory3.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutor {

    public static final ExecutorService EXECUTOR;

    static {
        NamedThreadFactory3 namedThreadFactory3 = new NamedThreadFactory3();
        // One core and one maximum thread with an unbounded queue, so extra tasks wait instead of
        // being rejected.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(), namedThreadFactory3);
        // The thread ends after 60 idle seconds and is created again for the next task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot change its size or timeout.
        EXECUTOR = Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

}
