package app.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Subscribes to a single source, maps its value to a completable source, and forwards that
 * source's completion or error downstream.
 */
public final class CompletableFlatMap<T> extends Observable3 {
    public final SingleSource<T> source;
    public final Transformer5<? super T, ? extends ResultCallback3> mapper;

    public CompletableFlatMap(SingleSource<T> source, Transformer5<? super T, ? extends ResultCallback3> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(ResultCallback15 observer) {
        FlatMapObserver parent = new FlatMapObserver<>(observer, this.mapper);
        // Downstream gets the disposable before the source is subscribed, so it can dispose even
        // if the source finishes synchronously.
        observer.onSubscribe(parent);
        this.source.subscribe(parent);
    }

    public static final class FlatMapObserver<T> extends AtomicReference<Disposable> implements ResultCallback17<T>, ResultCallback15, Disposable {
        public final ResultCallback15 downstream;
        public final Transformer5<? super T, ? extends ResultCallback3> mapper;

        public FlatMapObserver(ResultCallback15 downstream, Transformer5<? super T, ? extends ResultCallback3> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public final void onSuccess(T value) {
            ResultCallback3 completableSource;
            try {
                Object apply = this.mapper.apply(value);
                // A null mapping result becomes a NullPointerException and goes to onError.
                Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
                completableSource = (ResultCallback3) apply;
            } catch (Throwable th) {
                // Fatal errors are rethrown. All others are sent downstream.
                Exceptions.throwIfFatal(th);
                onError(th);
                return;
            }
            // Skips subscribing if the chain was disposed while the mapper ran.
            if (!isDisposed()) {
                completableSource.handle(this);
            }
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }
    }
}
