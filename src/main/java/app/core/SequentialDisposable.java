/*
 * Holds at most one Disposable in an atomic reference. dispose goes through DisposableHelper,
 * which disposes the held resource and marks the slot as disposed, and isDisposed checks for that
 * mark.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SequentialDisposable implements Disposable {
    public final AtomicReference<Disposable> disposable = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.disposable);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(this.disposable.get());
    }
}
