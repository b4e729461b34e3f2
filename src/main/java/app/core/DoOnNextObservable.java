/*
 * An Observable operator that runs a consumer on each item that passes through. subscribeActual
 * wraps the downstream observer in DoOnNextObserver and subscribes it to the source. In normal
 * mode, onNext forwards the item and then calls the consumer. When the queue is fused, the
 * consumer instead runs in poll as the downstream pulls each item.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.observers.BasicFuseableObserver;

public final class DoOnNextObservable<T> extends AbstractUpstreamObservable<T, T> {
    public final ValueConsumer<? super T> consumer;

    public static final class DoOnNextObserver<T> extends BasicFuseableObserver<T, T> {
        public final ValueConsumer<? super T> consumer;

        public DoOnNextObserver(Observer<? super T> observer, ValueConsumer<? super T> consumer) {
            super(observer);
            this.consumer = consumer;
        }

        // Passes the value downstream first, then hands it to the consumer
        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
            // A sourceMode of 0 means no fusion. In fused mode, onNext carries no usable value,
            // and the consumer runs in poll instead, so no item is consumed twice.
            if (this.sourceMode == 0) {
                try {
                    this.consumer.accept(t);
                } catch (Throwable th) {
                    // fail disposes the upstream and reports the error downstream, which ends the
                    // sequence after the item has already been delivered.
                    fail(th);
                }
            }
        }

        @Override
        public final int requestFusion(int mode) {
            // Refuses fusion when the caller asks for a thread boundary, so the consumer does not
            // end up running on the downstream's thread.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public final T poll() throws Throwable {
            T objPoll = this.qd.poll();
            if (objPoll != null) {
                // A null from the queue means it is empty, so the consumer runs only for real
                // items. A throw here propagates to the caller of poll.
                this.consumer.accept(objPoll);
            }
            return objPoll;
        }
    }

    public DoOnNextObservable(Observable<T> source, ValueConsumer<? super T> consumer) {
        super(source);
        this.consumer = consumer;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new DoOnNextObserver<>(observer, this.consumer));
    }
}
