/*
 * Resumes a suspended cancellable continuation with Unit when run, using the held dispatch context
 * as the dispatcher.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CallbackRunnable implements Runnable {
    public final DispatchContext data;
    public final CancellableContinuation target;

    public CallbackRunnable(CancellableContinuationImpl cancellableContinuation, DispatchContext dispatchContext) {
        this.target = cancellableContinuation;
        this.data = dispatchContext;
    }

    @Override
    public final void run() {
        Unit unit = Unit.INSTANCE;
        // Passing data as the dispatcher lets the coroutine continue on the thread running this
        // runnable instead of being dispatched again.
        this.target.resumeUndispatched(this.data, unit);
    }
}
