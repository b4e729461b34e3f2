/*
 * Bridges a single-result callback to a suspended coroutine: success resumes the continuation with
 * the value, an error resumes it with a failure wrapping the throwable, and subscription registers
 * a handler built around the Disposable to run when the continuation is cancelled.
 */
package app.core;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ContinuationObserver implements ResultCallback17<Object> {

    public final CancellableContinuation<Object> continuation;

    public ContinuationObserver(TaskCompletionSource continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable e) {
        Object failure = ResultKt.createFailure(e);
        continuation.resumeWith(failure);
    }

    @Override
    public final void onSuccess(Object obj) {
        continuation.resumeWith(obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        SubscriptionDisposable subscriptionDisposable = new SubscriptionDisposable(disposable);
        continuation.invokeOnCancellation(subscriptionDisposable);
    }
}
