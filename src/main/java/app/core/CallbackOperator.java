/*
 * Attaches subscription lifecycle callbacks to an upstream Observable without changing its items.
 * Each subscriber is wrapped in RxJava's DisposableLambdaObserver, which hands the upstream
 * Disposable to the stored consumer when the subscription starts and runs the stored action when
 * downstream disposes.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.DisposableLambdaObserver;

public final class CallbackOperator<T> extends AbstractUpstreamObservable<T, T> {
    public final Action2 action;
    public final ValueConsumer<? super Disposable> predicate;

    public CallbackOperator(Observable<T> serviceConfig, ValueConsumer<? super Disposable> valueConsumer, Action2 action2) {
        super(serviceConfig);
        this.predicate = valueConsumer;
        this.action = action2;
    }

    @Override
    public final void subscribeActual(Observer<? super T> elementObserver) {
        // The method references adapt ValueConsumer and Action2 to RxJava's functional types, and
        // each subscriber gets its own wrapper.
        this.source.subscribe(new DisposableLambdaObserver<T>(elementObserver, this.predicate::accept, this.action::run));
    }
}
