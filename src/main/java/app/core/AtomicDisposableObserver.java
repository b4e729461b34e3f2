/*
 * Observer that keeps its upstream Disposable in its own atomic reference and is itself the
 * Disposable callers hold. onSubscribe stores the upstream. dispose cancels it, and isDisposed
 * reads the stored value. Errors go to the global RxJava error hook.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stores its upstream Disposable in itself. The stored value becomes DISPOSED on error, on
 * completion or on dispose.
 */
public final class AtomicDisposableObserver extends AtomicReference<Disposable> implements ResultCallback15, Disposable {
    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce stores only the first Disposable; a later one is disposed at once and, unless
        // already disposed, reported to RxJavaPlugins as a protocol violation.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onError(Throwable throwable) {
        // lazySet is enough because the upstream has already terminated and needs no disposal;
        // only the marker changes.
        this.lazySet(DisposableHelper.DISPOSED);
        // This observer has no error consumer of its own, so the error is wrapped in
        // OnErrorNotImplementedException and handed to RxJavaPlugins.
        RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
    }

    @Override
    public final void onComplete() {
        this.lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void dispose() {
        // Atomically swaps in DISPOSED and disposes whatever was stored before; repeated calls
        // find DISPOSED and do nothing more.
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.get() == DisposableHelper.DISPOSED;
    }
}
