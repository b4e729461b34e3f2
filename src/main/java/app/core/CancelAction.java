package app.core;

/**
 * Cancellable that cancels the wrapped job.
 */
public final class CancelAction implements Cancellable {
    public final Job target;
    public CancelAction(BaseCoroutine target) {
        this.target = target;
    }
    /**
     * Passes a null cause to the job's cancel.
     */
    @Override
    public final void cancel() {
        this.target.cancel(null);
    }
}
