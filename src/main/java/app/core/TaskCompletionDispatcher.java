/*
 * Forwards a task completion to a listener on a given executor. onComplete checks under the lock
 * whether a listener is set and returns early if not. Otherwise it posts a TaskCompletionRunnable2
 * carrying this dispatcher and the task to the executor.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionDispatcher implements TaskListener {

    public final Object lock = new Object();
    /** The executor that will be used to dispatch the listener. */
    public final Executor executor;
    @GuardedBy("mLock")
    @Nullable
    public final CompletionListener2 listener;

    public TaskCompletionDispatcher(
            Executor executor,
            CompletionListener2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        // The runnable is handed to the executor after the lock is released, so no lock is held
        // while it is queued or run.
        executor.execute(new TaskCompletionRunnable2(1, this, task));
    }
}
