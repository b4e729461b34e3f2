/*
 * Turns a Single into a Completable. When the source succeeds, the mapper converts its value into
 * a CompletableSource, and that source's completion or error becomes the result. One
 * FlatMapObserver subscribes first to the Single and then to the mapped source. It keeps the
 * current stage's Disposable in its own AtomicReference, so dispose cancels whichever stage is
 * active. Errors from either stage, or thrown by the mapper, go downstream.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class CompletableFlatMap<T> extends Completable {
    public final SingleSource<T> source;
    public final Function<? super T, ? extends CompletableSource> mapper;

    public CompletableFlatMap(SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        FlatMapObserver parent = new FlatMapObserver<>(observer, this.mapper);
        // Downstream receives onSubscribe before the source is subscribed, so it can dispose even
        // before the Single starts.
        observer.onSubscribe(parent);
        this.source.subscribe(parent);
    }

    /**
     * Holds the current upstream Disposable in itself and is itself the Disposable that downstream
     * sees, so a single dispose call reaches the Single or the mapped source, whichever is
     * running.
     */
    public static final class FlatMapObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, CompletableObserver, Disposable {
        public final CompletableObserver downstream;
        public final Function<? super T, ? extends CompletableSource> mapper;

        public FlatMapObserver(CompletableObserver downstream, Function<? super T, ? extends CompletableSource> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // replace swaps in the new upstream without disposing the old one, so the Single's
            // disposable is replaced when the mapped source subscribes. If this observer is
            // already disposed, replace disposes the incoming one instead.
            DisposableHelper.replace(this, disposable);
        }

        @Override
        public final void onSuccess(T value) {
            CompletableSource completableSource;
            try {
                Object apply = this.mapper.apply(value);
                // A null mapper result becomes a NullPointerException, which the catch below
                // routes to onError.
                Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
                completableSource = (CompletableSource) apply;
            } catch (Throwable th) {
                // Fatal errors such as VirtualMachineError are rethrown instead of being delivered
                // downstream.
                Exceptions.throwIfFatal(th);
                onError(th);
                return;
            }
            // If downstream disposed while the mapper ran, the mapped source is never subscribed.
            if (!isDisposed()) {
                // Subscribing this same object again routes the mapped source's onComplete or
                // onError to downstream.
                completableSource.subscribe(this);
            }
        }

        @Override
        public final void onError(Throwable e) {
            // Serves both stages: an error from the Single, the mapper or the mapped source goes
            // straight downstream.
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
            // Reads the current reference, so it reports disposed only after dispose has stored
            // the disposed marker.
            return DisposableHelper.isDisposed(get());
        }
    }
}
