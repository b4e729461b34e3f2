package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback7 implements CheckInCallback {
    public final Continuation<Unit> continuation;

    public ResultCallback7(CallbackContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        Result.Failure failure = PositionUpdatesCollector.createFailure(th);
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void onSuccess() {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
