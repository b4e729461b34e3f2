package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class CallbackAdapter2 implements yn0<Object> {
    public final CancellableContinuation continuation;

    public CallbackAdapter2(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    /**
     * A transport failure resumes the continuation with a Failure wrapping the throwable instead
     * of throwing.
     */
    @Override
    public final void a(sn0<Object> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        Result.Failure failure = CoroutineUtils.createFailure(th);
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void b(sn0<Object> call, yx7<Object> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        boolean successful = response.a.e();
        kotlin.coroutines.Continuation continuation = this.continuation;
        // Unsuccessful responses also resume with a Failure, which wraps the whole response. Only
        // successful ones deliver response.b as is.
        if (successful) {
            continuation.resumeWith(response.b);
        } else {
            continuation.resumeWith(ResultKt.createFailure(new x24(response)));
        }
    }
}
