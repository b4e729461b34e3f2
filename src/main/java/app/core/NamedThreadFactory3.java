/*
 * Creates threads through the platform default factory and wraps each Runnable in a
 * PriorityRunnable. Threads are named with a prefix and a running count: GAC_Transform[0], then
 * GAC_Transform[1].
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String namePrefix = "GAC_Transform";
    public final AtomicInteger threadCounter = new AtomicInteger();

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(runnable));
        // getAndIncrement keeps the numbers distinct when threads are created at the same time.
        int andIncrement = this.threadCounter.getAndIncrement();
        thread.setName(this.namePrefix + "[" + andIncrement + "]");
        return thread;
    }
}
