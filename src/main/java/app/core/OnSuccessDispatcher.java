/*
 * Task completion listener that posts a TaskRunnable4 to its executor only when the task's
 * canceled flag is set and a listener exists; otherwise it returns without action.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnSuccessDispatcher implements TaskCompletionListener {
    public final Executor executor;
    public final Object lock = new Object();

    @Nullable
    @GuardedBy("mLock")
    public final Callback3 listener;

    public OnSuccessDispatcher(MainThreadExecutor executor, Callback3 callback3) {
        this.executor = executor;
        this.listener = callback3;
    }

    @Override
    public final void onComplete(Task task) {
        if (((TaskImpl) task).canceled) {
            // The lock covers only the null check; execute is called outside it, so the executor
            // never runs while the lock is held.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new TaskRunnable4(1, this));
        }
    }
}
