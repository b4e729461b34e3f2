/*
 * Bridges a completion callback into a suspended coroutine. onComplete resumes it with Unit and
 * onError with a failure holding the error, so the waiting call either returns or throws.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeactivationCallback implements CheckInCallback {
    public final SafeContinuation continuation;
    public final DeactivationService service;

    public DeactivationCallback(SafeContinuation continuation, DeactivationService service) {
        this.continuation = continuation;
        this.service = service;
    }

    @Override
    public final void onError(Throwable error) {
        // A null error throws here before the continuation is touched.
        Intrinsics.checkNotNullParameter(error, "error");
        this.continuation.resumeWith(ResultKt.createFailure(error));
    }

    @Override
    public final void onComplete() {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
