/*
 * Resets the running thread to default priority 0, then runs the wrapped task; the priority stays
 * set after the task returns.
 */
package app.core;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Process.setThreadPriority(0);
        this.delegate.run();
    }
}
