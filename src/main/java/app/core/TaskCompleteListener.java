/*
 * Task listener that dispatches a TaskCompletionRunnable to its executor when task.h() is true and
 * a success callback is present.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class TaskCompleteListener implements TaskListener {
    public final Executor executor;

    /**
     * Monitor that guards reads of successCallback.
     */
    public final Object lock = new Object();

    @Nullable
    @GuardedBy("mLock")
    public final SuccessCallback successCallback;

    /**
     * The main-thread executor is stored as the Executor that runs the completion runnable.
     */
    public TaskCompleteListener(MainThreadExecutor mainThreadExecutor, SuccessCallback successCallback) {
        this.executor = mainThreadExecutor;
        this.successCallback = successCallback;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.h()) {
            return;
        }
        // The callback's presence is checked under the lock, but the runnable is dispatched after
        // the lock has been released.
        synchronized (this.lock) {
            if (this.successCallback == null) {
                return;
            }
        }
        this.executor.execute(new TaskCompletionRunnable(this, task));
    }
}
