/*
 * Queues task callbacks and runs them in order against a completed task; the lock guards both the
 * queue and the running flag, so only one thread drains the queue at a time.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCallbackQueue {

    public final Object lock = new Object();

    @GuardedBy("mLock")
    public ArrayDeque pending;

    @GuardedBy("mLock")
    public boolean running;

    public final void enqueue(TaskCallback task) {
        synchronized (this.lock) {
            if (this.pending == null) {
                this.pending = new ArrayDeque<>();
            }
            this.pending.add(task);
        }
    }

    public final void dispatch(Task task) {
        synchronized (this.lock) {
            // Returns if nothing was ever queued or another thread is already draining, and that
            // thread also picks up callbacks added in the meantime.
            if (this.pending == null || this.running) {
                return;
            }
            this.running = true;
        }
        while (true) {
            TaskCallback callback;
            synchronized (this.lock) {
                // Polling happens under the lock but the callback runs outside it, so callbacks
                // can enqueue more work; an empty poll clears running while still locked, so no
                // newly added callback is missed.
                callback = (TaskCallback) this.pending.poll();
                if (callback == null) {
                    this.running = false;
                    return;
                }
            }
            callback.onComplete(task);
        }
    }
}
