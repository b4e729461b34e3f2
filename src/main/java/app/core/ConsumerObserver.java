/*
 * One-shot SingleObserver that hands a success value or an error to two consumers, and is itself
 * the Disposable for the upstream subscription it stores as an AtomicReference. onSubscribe stores
 * the upstream once; onSuccess and onError mark it disposed before calling their consumer. An
 * exception thrown by a consumer goes to RxJavaPlugins.onError rather than back to the source.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ConsumerObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
    public final ValueConsumer<? super T> onNext;
    public final ValueConsumer<? super Throwable> onError;

    public ConsumerObserver(ValueConsumer<? super T> onNext, ValueConsumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce accepts only the first subscription; a second one is disposed and reported to
        // RxJavaPlugins, and one arriving after dispose is disposed at once.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void onSuccess(T t) {
        // Marks this observer disposed before running the consumer, so isDisposed already reports
        // true inside it; the upstream has terminated and is not disposed.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onNext.accept(t);
        } catch (Throwable ex) {
            // Fatal errors such as VirtualMachineError are rethrown instead of passed to the
            // plugin handler.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public final void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onError.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Wrapping both in a CompositeException keeps the original error along with the
            // consumer's failure.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
