package app.core;

public final class TaskCompletionSource<TResult> {
    public final CompletableTask task = new CompletableTask<>();

    /**
     * Sets the result of the task associated with this tcs.
     */
    public final void setResult(TResult result) {
        task.setResult(result);
    }

    /**
     * Sets the error to be associated with the task associated with this
     * {@code TaskCompletionSource}.
     */
    public final void setException(Exception exception) {
        CompletableTask task = this.task;
        // A null exception is rejected before the lock is taken.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        Object lock = task.lock;
        synchronized (lock) {
            // The first completion wins; later calls return without changing the task.
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Listeners are flushed outside the lock, so their callbacks do not run while it is held.
        task.listeners.flush(task);
    }
}
