/*
 * Callback that ignores the Throwable it receives and removes its stored continuation from the
 * PendingActions callback list. It holds that object's lock while removing the continuation, then
 * returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class ContinuationRemover extends BaseLambda implements UnaryFunction {
    public final PendingActions pendingActions;
    public final ResumableContinuation<Unit> continuation;

    public ContinuationRemover(PendingActions pendingActions, ResumableContinuationImpl cancellableContinuation) {
        super(1);
        this.pendingActions = pendingActions;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        PendingActions pendingActions = this.pendingActions;
        Object obj2 = pendingActions.lock;
        ResumableContinuation<Unit> continuation = this.continuation;
        synchronized (obj2) {
            pendingActions.pendingCallbacks.remove(continuation);
        }
        return Unit.INSTANCE;
    }
}
