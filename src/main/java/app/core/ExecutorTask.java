/*
 * Runnable that branches on kind: kind 0 treats target as a TaskHost.Holder and only null-checks
 * it and the executor, while any other kind treats target as a TaskHost.ExecutorEntry.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Executor executor;

    public ExecutorTask(Object target, Executor executor, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.executor = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                TaskHost.Holder holder = (TaskHost.Holder) target;
                Executor executor = this.executor;
                Objects.requireNonNull(holder);
                Objects.requireNonNull(executor);

                break;
            default:
                TaskHost.ExecutorEntry entry = (TaskHost.ExecutorEntry) target;
                Executor executors = this.executor;
                // This is a reference comparison, so the listener is only touched when the entry
                // holds this exact executor instance; getClass throws NullPointerException if the
                // listener is null.
                if (entry.executor == executors) {
                    entry.listener.getClass();
                }
        }
    }
}
