/*
 * A job whose completion carries a value that callers can await. handleError finishes it
 * exceptionally, and awaitValue suspends until it completes.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AwaitableValue<T> extends JobBase implements ResultObserver<T> {
    @Override
    public final boolean handleError(Throwable th) {
        // Returns makeCompleting's boolean unchanged.
        return makeCompleting(new CompletedExceptionally(th, false));
    }

    @Override
    public final Object awaitValue(Continuation<? super T> continuation) {
        Object result = awaitInternal((Continuation) continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public AwaitableValue(boolean z) {
        super(z);
    }
}
