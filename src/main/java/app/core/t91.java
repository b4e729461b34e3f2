/*
 * Completable that runs a Callable once per subscription, discards its value and completes when
 * the call returns. The observer first gets a disposable, and a disposal before the call ends
 * stops both the error and the completion signal.
 */
package app.core;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.disposables.ReferenceDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.RunnableDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class t91 extends io.reactivex.rxjava3.core.Completable {

    public final Callable<?> a;

    public t91(Callable<?> callable) {
        this.a = callable;
    }

    @Override
    public final void e(CompletableObserver observer) {
        Functions.e emptyAction = Functions.b;
        ReferenceDisposable<Runnable> disposable = new RunnableDisposable(emptyAction);
        observer.e(disposable);
        try {
            this.a.call();
        } catch (Throwable th) {
            // Fatal throwables propagate at once instead of reaching the observer.
            Exceptions.throwIfFatal(th);
            // A non-fatal error that arrives after disposal is not delivered to the observer.
            if (!disposable.j()) {
                observer.a(th);
            } else {
                Exceptions.throwIfFatal(th);
            }
            return;
        }
        if (disposable.j()) {
            return;
        }
        observer.b();
    }
}
