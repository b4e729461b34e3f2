/*
 * Bridges a success-or-failure callback to a suspended coroutine: success resumes it with Unit,
 * and failure resumes it with a failure result carrying the throwable.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback12 implements ResultCallback6 {

    public final Continuation<Unit> continuation;

    public ResultCallback12(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // createFailure wraps the throwable so the suspended caller sees it rethrown at its
        // suspension point; a null throwable is rejected first.
        this.continuation.resumeWith(ResultKt.createFailure(throwable));
    }
}
