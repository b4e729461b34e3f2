/*
 * Runnable that, synchronized on the owner's b field, reads the owner's SuccessCallback and passes
 * it the value of task.f() only if the callback is set; otherwise it does nothing.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public final class TaskCompletionRunnable implements Runnable {
    public final mhb owner;
    public final Task task;

    public TaskCompletionRunnable(mhb owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.b) {
            SuccessCallback callback = this.owner.c;
            if (callback != null) {
                callback.d(this.task.f());
            }
        }
    }
}
