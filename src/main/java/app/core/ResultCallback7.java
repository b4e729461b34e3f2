/*
 * Bridges the CheckInCallback interface to a suspended coroutine by resuming its continuation with
 * a result.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback7 implements CheckInCallback {
    /**
     * A continuation may be resumed only once, so each instance should receive at most one
     * callback.
     */
    public final Continuation<Unit> continuation;

    public ResultCallback7(Continuation<Unit> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        // The failure wrapper makes the suspended caller's await rethrow this throwable.
        Object failure = ResultKt.createFailure(th);
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void onComplete() {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
