/*
 * A Completable that runs its action once per subscription and then completes, or signals the
 * action's error.
 */
package app.core;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class RunOnSubscribe extends io.reactivex.rxjava3.core.Completable {
    public final io.reactivex.rxjava3.functions.Action action;

    public RunOnSubscribe(io.reactivex.rxjava3.functions.Action action2) {
        this.action = action2;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        Runnable emptyRunnable = Functions.EMPTY_RUNNABLE;
        Disposable disposable = Disposable.fromRunnable(emptyRunnable);
        observer.onSubscribe(disposable);
        // Disposal is checked before running, after a failure and after success, so a subscriber
        // that has disposed receives no further signal.
        if (disposable.isDisposed()) {
            return;
        }
        try {
            this.action.run();
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown; others go to the observer, or
            // to the global RxJavaPlugins handler once disposed.
            Exceptions.throwIfFatal(e);
            if (disposable.isDisposed()) {
                RxJavaPlugins.onError(e);
            } else {
                observer.onError(e);
            }
            return;
        }
        if (disposable.isDisposed()) {
            return;
        }
        observer.onComplete();
    }
}
