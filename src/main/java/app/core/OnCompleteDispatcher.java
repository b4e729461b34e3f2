/*
 * Task completion listener that posts a TaskRunnable5 to its executor only when the task's h() is
 * false, its canceled flag is clear and a listener is set; in every other case it does nothing.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnCompleteDispatcher implements TaskCompletionListener {
    public final Executor executor;
    public final Object lock = new Object();

    @Nullable
    @GuardedBy("mLock")
    public final Callback4 listener;

    public OnCompleteDispatcher(MainThreadExecutor executor, Callback4 callback4) {
        this.executor = executor;
        this.listener = callback4;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.h() && !((TaskImpl) task).canceled) {
            // The lock covers only the listener check; the runnable is posted after the lock is
            // released, so the listener code never runs under it.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new TaskRunnable5(3, this, task));
        }
    }
}
