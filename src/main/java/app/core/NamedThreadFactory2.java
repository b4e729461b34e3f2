/*
 * Creates threads named from a prefix and a running count, using the inherited AtomicLong as the
 * counter so concurrent calls get distinct numbers. The one-argument constructor uses normal
 * priority and a false flag.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 extends AtomicLong implements ThreadFactory {

    public final String prefix;

    public final boolean daemon;

    public final int priority;

    public NamedThreadFactory2(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory2(String prefix, int priority, boolean daemon) {
        this.prefix = prefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // incrementAndGet starts at 1, so a prefix of "io" yields the names io-1, io-2 and so on.
        String n = new StringBuilder(prefix).append('-').append(incrementAndGet()).toString();
        Thread t;
        // The flag only decides whether a NamedThread or a plain Thread is created.
        if (daemon) {
            t = new NamedThread(runnable, n);
        } else {
            t = new Thread(runnable, n);
        }
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }

    @Override
    public final String toString() {
        return new StringBuilder("RxThreadFactory[").append(prefix).append("]").toString();
    }

    public static final class NamedThread extends Thread {

        public NamedThread(Runnable r, String name) {
            super(r, name);
        }

    }

}
