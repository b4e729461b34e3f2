/*
 * Connects a Retrofit Callback to a suspended coroutine. The Callback method that runs resumes the
 * stored continuation with either the response body or a failure. The caller therefore sees the
 * result, or the exception rethrown, at its suspension point.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class CallbackAdapter2 implements Callback<Object> {
    /**
     * Typed as CancellableContinuation but assigned from the constructor's
     * CancellableContinuationImpl. Each callback resumes it.
     */
    public final CancellableContinuation continuation;

    public CallbackAdapter2(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        // Transport errors, such as no connection or a timeout, are wrapped as a Kotlin Result
        // failure. The suspended caller then gets this throwable thrown where it awaits.
        Object failure = ResultKt.createFailure(th);
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        boolean successful = response.isSuccessful();
        kotlin.coroutines.Continuation continuation = this.continuation;
        // Unsuccessful responses also resume with a Failure, which wraps the whole response. Only
        // successful ones deliver response.body() as is.
        if (successful) {
            // The body is passed unchanged and can be null, for example for a 204 response or an
            // empty body.
            continuation.resumeWith(response.body());
        } else {
            continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
        }
    }
}
