/*
 * Observable that transforms each item from a source through a mapper function before passing it
 * on. Subscribing wraps the downstream observer in a MapObserver and subscribes that wrapper to
 * the source, so items, errors and completion all flow through it. The wrapper's done flag ends
 * the stream at most once. After a mapper failure or a terminal event, later items and completions
 * are dropped, and later errors go to the RxJavaPlugins handler.
 */
package app.core;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class MapObservable<T, R> extends Observable<R> {
    public final ObservableSource<T> source;
    public final Function<? super T, ? extends R> mapper;

    public MapObservable(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }


    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.Observer<? super R> observer) {
        MapObserver<T, R> parent = new MapObserver<T, R>(observer, mapper);
        source.subscribe(parent);
    }

    public static final class MapObserver<T, R> implements io.reactivex.rxjava3.core.Observer<T>, io.reactivex.rxjava3.disposables.Disposable {
        public final io.reactivex.rxjava3.core.Observer<? super R> downstream;
        public final Function<? super T, ? extends R> mapper;

        public io.reactivex.rxjava3.disposables.Disposable upstream;

        private boolean done;

        public MapObserver(io.reactivex.rxjava3.core.Observer<? super R> actual, Function<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this wrapper as its handle, so disposal runs through dispose()
                // below.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }
            io.reactivex.rxjava3.core.Observer<? super R> observer = this.downstream;

            R v;
            try {
                // A mapper that throws or returns null ends the stream: fatal errors are rethrown,
                // otherwise upstream is disposed, done is set and the error is sent downstream.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null item");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                done = true;
                observer.onError(ex);
                return;
            }

            observer.onNext(v);
        }

        @Override
        public final void onError(Throwable e) {
            // A second terminal error cannot reach downstream, so it goes to the plugin error
            // handler instead.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public final void dispose() {
            // Swaps in the DISPOSED marker before disposing the previous upstream, so isDisposed
            // reports true afterwards.
            io.reactivex.rxjava3.disposables.Disposable d = this.upstream;
            this.upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
