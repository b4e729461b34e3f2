/*
 * Turns callback results into a coroutine result: a failure resumes the stored continuation with a
 * wrapped error, and a response resumes it with the response itself. A continuation resumes only
 * once, so only one of these methods should run per call.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A callback implementation that resumes the suspended continuation with a success or failure
 * result.
 */
public final class ResponseCallback2 implements Callback<Object> {
    public final CancellableContinuation continuation;

    public ResponseCallback2(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable error) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(error, "t");

        // The error is wrapped as a failure result before resuming, while a response is passed on
        // as a plain value.
        ResultUtils.Failure failure = ResultKt.toFailure(error);
        continuation.resumeWith(failure);
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // No status check happens here, so the response object itself is the resumed value.
        continuation.resumeWith(response);
    }
}
