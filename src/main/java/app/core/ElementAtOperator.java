/*
 * Emits the item at a given index of a source stream as a single result, or else a default value
 * or NoSuchElementException if the source ends too early. The constructor shown fixes the index at
 * 0 and the default at null, so the operator yields the first item or an error on empty input.
 * ElementAtSubscriber counts items, disposes upstream as soon as the target arrives, and uses its
 * done flag so that at most one terminal signal reaches downstream.
 */
package app.core;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.NoSuchElementException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ElementAtOperator<T> extends Observable2<T> {
    public final ObservableSource<T> source;
    public final long index;
    public final T defaultItem;


    public ElementAtOperator(ObservableSource source) {
        this.source = source;
        this.index = 0L;
        this.defaultItem = null;
    }


    @Override
    public final void subscribeActual(ResultCallback17<? super T> t) {
        ElementAtSubscriber subscriber = new ElementAtSubscriber<>(t, this.index, this.defaultItem);
        this.source.subscribe(subscriber);
    }


    public static final class ElementAtSubscriber<T> implements Observer<T>, Disposable {
        public final ResultCallback17<? super T> downstream;
        public final long targetIndex;
        public final T defaultValue;
        public Disposable upstream;
        public long count;
        public boolean done;

        public ElementAtSubscriber(ResultCallback17<? super T> downstream, long targetIndex, T defaultValue) {
            this.downstream = downstream;
            this.targetIndex = targetIndex;
            this.defaultValue = defaultValue;
        }


        @Override
        public final void onSubscribe(Disposable d) {
            // validate refuses a second subscription, so upstream is set only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }


        @Override
        public final void onNext(T item) {
            // Items after the match are ignored because the source may still emit before disposal
            // takes effect.
            if (done) {
                return;
            }

            long index = count;
            // Example: with targetIndex 2, the items seen at counts 0 and 1 only advance count,
            // and the third item is delivered.
            if (index == targetIndex) {
                done = true;
                // Disposing before onSuccess stops the source from producing more items.
                upstream.dispose();
                downstream.onSuccess(item);
            } else {
                count = index + 1;
            }
        }


        @Override
        public final void onError(Throwable t) {
            // An error after a result has been delivered goes to the global RxJavaPlugins handler
            // instead of being dropped.
            if (done) {
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }


        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;

            T defaultValue = this.defaultValue;
            // A null default means there is no fallback, so an early end becomes
            // NoSuchElementException.
            if (defaultValue != null) {
                downstream.onSuccess(defaultValue);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }


        public final void cancel() {
            this.upstream.dispose();
        }


        @Override
        public final void dispose() {
            cancel();
        }


        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
