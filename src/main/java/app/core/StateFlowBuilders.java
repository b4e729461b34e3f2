/*
 * Kotlin-style subscribe helpers for RxJava Single and Completable that take Kotlin function
 * objects and wrap them as RxJava consumers and actions. The shared no-op lambdas act as defaults.
 * When a caller passes one of them, it is swapped for RxJava's own empty consumer, empty action or
 * missing-error handler, so defaults are recognised by identity, not behaviour.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.disposables.Disposable;

public final class StateFlowBuilders {
    public static final ValueLambda VALUE_LAMBDA = ValueLambda.INSTANCE;
    public static final ThrowableLambda THROWABLE_LAMBDA = ThrowableLambda.INSTANCE;
    public static final ZeroArgLambda ZERO_ARG_LAMBDA = ZeroArgLambda.INSTANCE;

    public static final ConsumerSingleObserver subscribe(Single single, Function1 onError, Function1 onSuccess) {
        // The no-op lambdas are replaced by the shared empty consumers
        Consumer successConsumer = onSuccess == VALUE_LAMBDA ? Functions.emptyConsumer() : onSuccess::invoke;
        // THROWABLE_LAMBDA means no error handler was given, so RxJava's missing-error consumer is
        // used and errors are reported as unhandled instead of being swallowed by the no-op.
        Consumer errorConsumer = onError == THROWABLE_LAMBDA ? Functions.ON_ERROR_MISSING : onError::invoke;
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
        // The observer is returned after subscribing so the caller can dispose it.
        single.subscribe(observer);
        return observer;
    }

    public static final Disposable subscribeBy(Completable completable, Function1 onError, Function0 onComplete) {
        ThrowableLambda throwableLambda = THROWABLE_LAMBDA;
        ZeroArgLambda zeroArgLambda = ZERO_ARG_LAMBDA;
        CompletableObserver completableObserver;
        Disposable disposable;
        // Three cases follow. Both defaults use an EmptyCompletableObserver. A default error
        // handler with a real completion uses the missing-error consumer. A real error handler is
        // paired with either the empty action or the given completion.
        if (onError == throwableLambda && onComplete == zeroArgLambda) {
            EmptyCompletableObserver emptyObserver = new EmptyCompletableObserver();
            completableObserver = emptyObserver;
            disposable = emptyObserver;
            completable.subscribe(completableObserver);
        } else if (onError == throwableLambda) {
            Action completeAction = onComplete::invoke;
            Consumer<Throwable> emptyError = Functions.ON_ERROR_MISSING;
            CallbackCompletableObserver adapter = new CallbackCompletableObserver(emptyError, completeAction);
            completable.subscribe(adapter);
            completableObserver = adapter;
            disposable = adapter;
        } else {
            Action completeAction = onComplete == zeroArgLambda ? Functions.EMPTY_ACTION : onComplete::invoke;
            Consumer<Throwable> errorConsumer = onError::invoke;
            CallbackCompletableObserver adapter = new CallbackCompletableObserver(errorConsumer, completeAction);
            completableObserver = adapter;
            disposable = adapter;
            completable.subscribe(completableObserver);
        }
        // In every branch the same object is both the subscribed observer and the returned
        // Disposable.
        return disposable;
    }
}
