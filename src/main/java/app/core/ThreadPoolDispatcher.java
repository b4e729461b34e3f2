/*
 * Coroutine dispatcher that sends every task to its own CoroutineScheduler, which is also exposed
 * as its Executor. A normal dispatch and a yield both go through dispatchDefault and differ only
 * in the flag and the trailing number they pass.
 */
package app.core;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;

public class ThreadPoolDispatcher extends CoroutineDispatcherBase {
    public final CoroutineScheduler threadPool;

    public ThreadPoolDispatcher(int corePoolSize, int maxPoolSize, long idleTime, String schedulerName) {
        threadPool = new CoroutineScheduler(corePoolSize, maxPoolSize, idleTime, schedulerName);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        // A regular dispatch passes false as the third argument, whereas dispatchYield passes
        // true.
        CoroutineScheduler.dispatchDefault(this.threadPool, runnable, false, 6);
    }

    @Override
    public final Executor getExecutor() {
        return threadPool;
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        CoroutineScheduler.dispatchDefault(this.threadPool, runnable, true, 2);
    }
}
