/*
 * Holds two Executors. LocaleCache runs submitted tasks one at a time, in submission order, on a
 * backing executor. LocaleCacheLoader starts a new thread for each task.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public final class LocaleStorage {

    public static final class LocaleCache implements Executor {
        public final Object lock = new Object();
        public final Queue<Runnable> tasks = new ArrayDeque<>();
        public final Executor executor;
        /**
         * The task currently handed to the backing executor, or null once the queue has drained;
         * execute only starts scheduling when this is null.
         */
        public Runnable active;

        public LocaleCache(Executor executor) {
            this.executor = executor;
        }

        @Override
        public final void execute(Runnable runnable) {
            synchronized (this.lock) {
                // Each task is wrapped so that the next queued task is scheduled after it
                // finishes, even if it throws.
                this.tasks.add(() -> {
                    try {
                        runnable.run();
                    } finally {
                        scheduleNext();
                    }
                });
                if (this.active == null) {
                    scheduleNext();
                }
            }
        }

        /**
         * Takes the next task under the same lock that execute uses, so a task is never lost or
         * started twice between submission and completion.
         */
        public final void scheduleNext() {
            synchronized (this.lock) {
                Runnable next = this.tasks.poll();
                this.active = next;
                if (next != null) {
                    this.executor.execute(next);
                }
            }
        }
    }

    public static final class LocaleCacheLoader implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            // No ordering or limit: each runnable gets its own thread right away.
            new Thread(runnable).start();
        }
    }
}
