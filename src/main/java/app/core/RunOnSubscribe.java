package app.core;

import io.reactivex.rxjava3.disposables.ReferenceDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.RunnableDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class RunOnSubscribe extends io.reactivex.rxjava3.core.Completable {
    public final io.reactivex.rxjava3.functions.Action action;

    public RunOnSubscribe(io.reactivex.rxjava3.functions.Action action2) {
        this.action = action2;
    }

    @Override
    public final void e(CompletableObserver observer) {
        Functions.e emptyRunnable = Functions.b;
        ReferenceDisposable<Runnable> disposable = new RunnableDisposable(emptyRunnable);
        observer.e(disposable);
        if (disposable.j()) {
            return;
        }
        try {
            this.action.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Once disposed, the observer no longer listens, so the error goes to b38.a instead.
            if (disposable.j()) {
                Exceptions.throwIfFatal(e);
            } else {
                observer.a(e);
            }
            return;
        }
        // Completion is not signalled if the subscription was disposed while the action ran.
        if (disposable.j()) {
            return;
        }
        observer.b();
    }
}
