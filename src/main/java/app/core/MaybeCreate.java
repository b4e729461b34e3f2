/*
 * Turns a MaybeOnSubscribe callback into a source: on each subscription it builds an Emitter,
 * hands it to the subscriber first and then runs the callback with it. The Emitter is an atomic
 * reference to the current resource, and each terminal call swaps in DISPOSED. As a result only
 * the first of onSuccess, onError and onComplete reaches the subscriber. Later success or
 * completion calls are dropped, and later errors go to RxJavaPlugins.onError. The resource held
 * before the swap is disposed after the terminal signal.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable;

public final class MaybeCreate<T> extends AbstractObservable<T> {
    public final MaybeOnSubscribe source;

    public MaybeCreate(MaybeOnSubscribe maybeOnSubscribe) {
        this.source = maybeOnSubscribe;
    }

    @Override
    public final void subscribeActual(ResultCallback2<? super T> resultCallback2) {
        Emitter emitter = new Emitter<>(resultCallback2);
        // onSubscribe comes before the source runs so the subscriber can dispose the emitter
        // before any signal is emitted.
        resultCallback2.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            // Fatal errors are rethrown here. Any other throwable becomes the terminal error, or
            // goes to the global handler when a terminal signal was already sent.
            Exceptions.throwIfFatal(th);
            if (!emitter.tryOnError(th)) {
                RxJavaPlugins.onError(th);
            }
        }
    }

    /**
     * The held value is the resource set by setDisposable, null before one is set, or DISPOSED
     * once the emitter has terminated or been disposed.
     */
    public static final class Emitter<T> extends AtomicReference<Disposable> implements MaybeEmitter<T>, Disposable {
        public final ResultCallback2<? super T> observer;

        public Emitter(ResultCallback2<? super T> resultCallback2) {
            this.observer = resultCallback2;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onSuccess(T value) {
            Disposable disposable2;
            // The plain get() skips the write when the emitter is already disposed, and getAndSet
            // decides races. For example, if onSuccess and onComplete run together, only the
            // thread whose getAndSet returns something other than DISPOSED goes on.
            if (get() == DisposableHelper.DISPOSED || (disposable2 = getAndSet(DisposableHelper.DISPOSED)) == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                if (value == null) {
                    // A null success value is turned into an error for the subscriber rather than
                    // passed on.
                    this.observer.onError(OperatorUtils.nullValueError("onSuccess called with a null value."));
                } else {
                    this.observer.onSuccess(value);
                }
            } finally {
                // Runs in finally, so the resource is released even if the subscriber's callback
                // throws.
                if (disposable2 != null) {
                    disposable2.dispose();
                }
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (!tryOnError(th)) {
                RxJavaPlugins.onError(th);
            }
        }

        @Override
        public final void onComplete() {
            Disposable disposable2;
            if (get() == DisposableHelper.DISPOSED || (disposable2 = getAndSet(DisposableHelper.DISPOSED)) == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                this.observer.onComplete();
            } finally {
                if (disposable2 != null) {
                    disposable2.dispose();
                }
            }
        }

        @Override
        public final void setDisposable(Disposable disposable) {
            // DisposableHelper.set disposes any resource set before. If the emitter is already
            // disposed, it disposes the new one at once.
            DisposableHelper.set(this, disposable);
        }

        @Override
        public final void setCancellable(Cancellable cancellable) {
            // Wraps the Cancellable so that it is cancelled when the emitter is disposed or
            // terminates.
            setDisposable(new CancellableDisposable(cancellable));
        }

        // Delivers the error only once; returns false when the emitter was already disposed.
        public final boolean tryOnError(Throwable th) {
            Disposable disposable2;
            if (th == null) {
                th = OperatorUtils.nullValueError("onError called with a null Throwable.");
            }
            if (get() == DisposableHelper.DISPOSED || (disposable2 = getAndSet(DisposableHelper.DISPOSED)) == DisposableHelper.DISPOSED) {
                return false;
            }
            try {
                this.observer.onError(th);
                return true;
            } finally {
                if (disposable2 != null) {
                    disposable2.dispose();
                }
            }
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", Emitter.class.getSimpleName(), super.toString());
        }
    }
}
