/*
 * Observable whose items come from an EmitterSource. Each subscription wraps the observer in a
 * CreateEmitter, hands that emitter to the observer as its Disposable, then lets the source push
 * values and errors through it. The emitter keeps its disposed state in its own AtomicReference
 * and sends errors that can no longer reach the observer to RxJavaPlugins.onError.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObservableCreateSource<T> extends Observable<T> {
    public final EmitterSource<T> source;

    /**
     * Extends AtomicReference<Disposable> so that DisposableHelper can swap in its disposed marker
     * atomically; isDisposed reads that slot.
     */
    public static final class CreateEmitter<T> extends AtomicReference<Disposable> implements ValueEmitter<T>, Disposable {
        public final Observer<? super T> observer;

        public CreateEmitter(Observer<? super T> elementObserver) {
            this.observer = elementObserver;
        }

        public final void emitNext(T t) {
            // A null value becomes a NullPointerException sent down the error path; values that
            // arrive after disposal are dropped silently.
            if (t == null) {
                NullPointerException nullValueError = OperatorUtils.nullValueError("onNext called with a null value.");
                if (!emitError(nullValueError)) {
                    RxJavaPlugins.onError(nullValueError);
                    return;
                }
                return;
            }
            if (isDisposed()) {
                return;
            }
            this.observer.onNext(t);
        }

        public final boolean emitError(Throwable th) {
            if (!isDisposed()) {
                // The finally block disposes even if onError throws, so at most one error reaches
                // the observer; any later call returns false.
                try {
                    this.observer.onError(th);
                    return true;
                } finally {
                    DisposableHelper.dispose(this);
                }
            }
            return false;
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
        public final String toString() {
            return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
        }
    }

    public ObservableCreateSource(EmitterSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer<? super T> elementObserver) {
        CreateEmitter createEmitter = new CreateEmitter(elementObserver);
        // onSubscribe runs before the source starts, so the observer can dispose before any value
        // arrives.
        elementObserver.onSubscribe(createEmitter);
        try {
            this.source.subscribe(createEmitter);
        } catch (Throwable th) {
            // throwIfFatal rethrows fatal throwables; any other throwable goes to the observer, or
            // to RxJavaPlugins if the emitter is already disposed.
            Exceptions.throwIfFatal(th);
            if (!createEmitter.emitError(th)) {
                RxJavaPlugins.onError(th);
            }
        }
    }
}
