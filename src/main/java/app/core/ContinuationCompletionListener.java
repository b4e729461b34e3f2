/*
 * Bridges a success/failure callback to a suspended coroutine. onSuccess resumes the stored
 * continuation with Unit, and onFailure resumes it with a failure result, so the awaiting call
 * throws that throwable.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Resumes the wrapped continuation when the operation succeeds or fails.
 */
public final class ContinuationCompletionListener implements ResultCallback6 {
    /**
     * A continuation may be resumed only once, so the operation must report either success or
     * failure, not both.
     */
    public final Continuation<? super Unit> continuation;

    public ContinuationCompletionListener(Continuation<? super Unit> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        Unit unit = Unit.INSTANCE;
        continuation.resumeWith(unit);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        continuation.resumeWith(ResultKt.createFailure(throwable));
    }
}
