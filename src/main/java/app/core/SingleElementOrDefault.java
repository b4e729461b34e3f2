/*
 * Turns an Observable into a single-result callback. subscribeActual wraps the downstream
 * ResultCallback17 in a SingleElementObserver and subscribes that observer to the source. The
 * observer keeps the first element and reports an error if a second one arrives. On completion it
 * delivers the kept element, otherwise defaultValue, otherwise a NoSuchElementException. The done
 * flag blocks every signal that comes after the first terminal one.
 */
package app.core;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.NoSuchElementException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SingleElementOrDefault<T> extends Observable2<T> {
    public final ObservableSource<? extends T> source;
    public final T defaultValue;

    /**
     * The default is always null here, so an empty source ends in NoSuchElementException rather
     * than in a fallback value.
     */
    public SingleElementOrDefault(Observable source) {
        this.source = source;
        defaultValue = null;
    }

    @Override
    public void subscribeActual(ResultCallback17<? super T> t) {
        final SingleElementOrDefault.SingleElementObserver<T> singleElementObserver = new SingleElementObserver<>(t,
                defaultValue);
        source.subscribe(singleElementObserver);
    }

    public static final class SingleElementObserver<T> implements Observer<T>, Disposable {
        public final ResultCallback17<? super T> downstream;
        public final T defaultValue;
        public Disposable upstream;
        public T value;
        public boolean done;

        public SingleElementObserver(ResultCallback17<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable when upstream is already set, so only the first
            // subscription is kept.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            T val = this.value;
            // A null value means nothing has arrived yet. Because RxJava elements are non-null, a
            // non-null value here means this is the second element, so upstream is disposed and
            // the stream fails.
            if (val != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = t;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A terminated stream can't signal downstream again, so a late error goes to the
                // global RxJavaPlugins handler.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T val = value;
            // Clearing value releases this observer's reference before the element is handed on.
            value = null;
            // Example: if the source completes without emitting, both val and defaultValue are
            // null and the result is NoSuchElementException. If it emits 5 and then completes, the
            // result is onSuccess(5).
            if (val == null) {
                val = defaultValue;
            }
            if (val != null) {
                downstream.onSuccess(val);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }
    }
}
