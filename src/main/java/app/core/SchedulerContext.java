/*
 * Returns the thread-local scheduler override for the calling thread, or DefaultScheduler.INSTANCE
 * when that thread has not set one.
 */
package app.core;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class SchedulerContext {

    public static final ThreadLocal<ThreadListener<Thread>> schedulerOverride;

    static {
        schedulerOverride = new ThreadLocal();
    }

    public static final ThreadListener<Thread> currentScheduler() {
        ThreadListener<Thread> handler = schedulerOverride.get();
        if (handler == null) {
            handler = DefaultScheduler.INSTANCE;
        }
        return handler;
    }
}
