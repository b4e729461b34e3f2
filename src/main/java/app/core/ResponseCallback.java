/*
 * Connects an HTTP call to a cancellable coroutine continuation. The continuation resumes with the
 * response on success, or with a failure wrapping the IOException. When used as a cancellation
 * handler, invoke cancels the call and ignores any error from cancel. A failure that arrives after
 * the call was cancelled is not passed on, so a cancelled continuation is not resumed twice.
 */
package app.core;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import okhttp3.internal.connection.RealCall;
import kotlin.ResultKt;

public final class ResponseCallback implements Callback, Function1 {
    public final Call call;
    public final CancellableContinuation<Response> continuation;

    public ResponseCallback(Call call, CancellableContinuationImpl continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object cause) {
        try {
            // Errors from cancel are swallowed, so cancelling the coroutine never throws from this
            // handler.
            call.cancel();
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onFailure(RealCall call, IOException e) {
        // Checks the call passed in by the callback, which shadows the field of the same name.
        if (!call.canceled) {
            continuation.resumeWith(ResultKt.createFailure(e));
        }
    }

    @Override
    public final void onResponse(RealCall call, Response response) {
        continuation.resumeWith(response);
    }
}
