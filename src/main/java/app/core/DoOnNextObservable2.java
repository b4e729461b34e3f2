/*
 * Wraps a timer source with a subscriber that keeps only the latest value in pending. Each new
 * value replaces the stored one, and the replaced value is handed to the consumer before drain
 * runs.
 */
package app.core;

import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class DoOnNextObservable2<T> extends OperatorObservable<T, T> {
    public final ValueConsumer<? super T> predicate;

    public DoOnNextObservable2(ObservableTimer s, ValueConsumer<? super T> predicate) {
        super(s);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer3<? super T> s) {
        this.source.subscribe(new DoOnNextSubscriber(s, predicate));
    }

    public static final class DoOnNextSubscriber<T> extends BaseQueueDrainSubscriber<T, T> {

        public final ValueConsumer<? super T> predicate;

        public DoOnNextSubscriber(Observer3<? super T> actual, ValueConsumer<? super T> predicate2) {
            super(actual);
            this.predicate = predicate2;
        }

        @Override
        public final void onNext(T t) {
            // getAndSet swaps in the new value atomically and returns the one it replaced, or null
            // when nothing was waiting.
            T old = pending.getAndSet(t);
            ValueConsumer<? super T> pred = predicate;
            // When nothing was waiting, old is null and the consumer is not called; only
            // overwritten values reach it.
            if (pred != null && old != null) {
                try {
                    pred.accept(old);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    upstream.cancel();
                    downstream.onError(e);
                }
            }
            drain();
        }
    }
}
