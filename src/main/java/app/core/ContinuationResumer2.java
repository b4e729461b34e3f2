package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Cancel handler that resumes its waiting continuation with Unit whenever it is invoked, whatever
 * Throwable it receives.
 */
public final class ContinuationResumer2 extends CancelHandler {

    public final Continuation<Unit> continuation;

    public ContinuationResumer2(CancellableContinuationImpl e) {
        this.continuation = e;
    }

    @Override
    public final Object invoke(Object obj) {
        // Generic entry point: casts the argument to Throwable, forwards it, and returns Unit.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void invoke(Throwable e) {
        Unit a = Unit.INSTANCE;
        this.continuation.resumeWith(a);
    }
}
