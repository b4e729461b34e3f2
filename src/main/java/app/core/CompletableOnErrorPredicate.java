package app.core;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class CompletableOnErrorPredicate extends Observable3 {
    public final ResultCallback3 source;
    public final Predicate3<? super Throwable> predicate;

    public CompletableOnErrorPredicate(ResultCallback3 source, Predicate3<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(ResultCallback15 observer) {
        OnErrorObserver onErrorObserver = new OnErrorObserver(observer, this.predicate);
        this.source.handle(onErrorObserver);
    }

    public static final class OnErrorObserver implements ResultCallback15 {
        public final ResultCallback15 downstream;
        public final Predicate3<? super Throwable> predicate;

        public OnErrorObserver(ResultCallback15 downstream, Predicate3<? super Throwable> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void onError(Throwable e) {
            ResultCallback15 downstream = this.downstream;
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
            this.downstream.onSubscribe(d);
        }
    }
}
