/*
 * Observer wrapper that passes success and completion straight to the downstream and filters
 * errors through a predicate: a matching error becomes completion and any other error is passed
 * on. It also serves as the downstream's Disposable, forwarding dispose and isDisposed to the
 * upstream received in onSubscribe.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ErrorFallbackObserver<T> implements ResultCallback2<T>, Disposable, ResultCallback17<T> {
    public final ResultCallback2<? super T> downstream;
    public final io.reactivex.rxjava3.functions.Predicate<? super Throwable> predicate;

    /**
     * Set in onSubscribe; dispose and isDisposed dereference it, so they need onSubscribe to have
     * run first.
     */
    public Disposable upstream;

    public ErrorFallbackObserver(ResultCallback2<? super T> downstream, io.reactivex.rxjava3.functions.Predicate<? super Throwable> predicate) {
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a second subscription by disposing the new Disposable and reporting it,
        // so upstream is set at most once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        ResultCallback2<? super T> observer = this.downstream;
        boolean test;
        try {
            test = this.predicate.test(e);
        } catch (Throwable th) {
            // Fatal throwables are rethrown; any other failure of the predicate is combined with
            // the original error, so neither error is lost.
            Exceptions.throwIfFatal(th);
            CompositeException compositeException = new CompositeException(e, th);
            observer.onError(compositeException);
            return;
        }
        // a matching error completes the stream instead of failing it
        if (test) {
            observer.onComplete();
        } else {
            observer.onError(e);
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }
}
