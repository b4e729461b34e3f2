/*
 * Wraps a Completable source so that errors accepted by a predicate become normal completion,
 * while other errors pass through. subscribeActual subscribes the source with an OnErrorObserver.
 * That observer forwards onSubscribe and onComplete unchanged and runs the predicate only when an
 * error arrives.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class CompletableOnErrorPredicate extends Completable {
    public final CompletableSource source;
    public final Predicate<? super Throwable> predicate;

    public CompletableOnErrorPredicate(CompletableSource source, Predicate<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        OnErrorObserver onErrorObserver = new OnErrorObserver(observer, this.predicate);
        this.source.subscribe(onErrorObserver);
    }

    public static final class OnErrorObserver implements CompletableObserver {
        public final CompletableObserver downstream;
        public final Predicate<? super Throwable> predicate;

        public OnErrorObserver(CompletableObserver downstream, Predicate<? super Throwable> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        /**
         * There are three outcomes. If the predicate returns true, downstream completes. If it
         * returns false, the original error goes on. If the predicate itself throws, fatal errors
         * are rethrown by throwIfFatal; otherwise downstream receives a CompositeException holding
         * both the original error and the predicate's error.
         */
        @Override
        public final void onError(Throwable e) {
            CompletableObserver downstream = this.downstream;
            boolean test;
            try {
                test = this.predicate.test(e);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                downstream.onError(new CompositeException(e, th));
                return;
            }
            if (test) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // The source's Disposable is passed through as is, so disposing downstream reaches the
            // source.
            this.downstream.onSubscribe(d);
        }
    }
}
