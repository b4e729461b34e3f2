package app.core;

import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.disposables.Disposable;

public final class StateFlowBuilders {
    public static final ValueLambda VALUE_LAMBDA = ValueLambda.INSTANCE;
    public static final ThrowableLambda THROWABLE_LAMBDA = ThrowableLambda.INSTANCE;
    public static final ZeroArgLambda ZERO_ARG_LAMBDA = ZeroArgLambda.INSTANCE;

    public static final CallbackObserver2 subscribe(Single single, Function1 onError, Function1 onSuccess) {
        // The no-op lambdas are replaced by the shared empty consumers
        ValueConsumer successConsumer = onSuccess == VALUE_LAMBDA ? Consumers.EMPTY_VALUE : new FunctionConsumer(onSuccess);
        ValueConsumer errorConsumer = onError == THROWABLE_LAMBDA ? Consumers.EMPTY_ERROR : new FunctionConsumer(onError);
        CallbackObserver2 observer = new CallbackObserver2<>(successConsumer, errorConsumer);
        // The observer returned is also the handle for disposing the subscription.
        single.subscribe(observer);
        return observer;
    }

    /**
     * Picks the lightest observer for the given handlers. Handlers count as defaults only when
     * they are the shared INSTANCE objects.
     */
    public static final Disposable subscribeCompletable(Completable completable, Function1 onError, Function0 onComplete) {
        ThrowableLambda throwableLambda = THROWABLE_LAMBDA;
        ZeroArgLambda zeroArgLambda = ZERO_ARG_LAMBDA;
        ResultCallback15 completableObserver;
        Disposable disposable;
        // Both handlers are defaults, so nothing needs wrapping.
        if (onError == throwableLambda && onComplete == zeroArgLambda) {
            NoOpCompletableObserver emptyObserver = new NoOpCompletableObserver();
            completableObserver = emptyObserver;
            disposable = emptyObserver;
            completable.subscribe(completableObserver);
        } else if (onError == throwableLambda) {
            FunctionAction completeAction = new FunctionAction(onComplete);
            Consumers.ErrorConsumer emptyError = Consumers.EMPTY_ERROR;
            CompletableObserverAdapter adapter = new CompletableObserverAdapter(completeAction, emptyError);
            completable.subscribe(adapter);
            completableObserver = adapter;
            disposable = adapter;
        } else {
            // A custom error handler is always wrapped; completion falls back to the shared empty
            // action.
            Action2 completeAction = onComplete == zeroArgLambda ? Consumers.EMPTY_ACTION : new FunctionAction(onComplete);
            FunctionConsumer errorConsumer = new FunctionConsumer(onError);
            CompletableObserverAdapter adapter = new CompletableObserverAdapter(completeAction, errorConsumer);
            completableObserver = adapter;
            disposable = adapter;
            completable.subscribe(completableObserver);
        }
        return disposable;
    }
}
