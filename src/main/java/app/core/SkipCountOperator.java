/*
 * Drops the first item of an upstream Observable and relays everything else. The constructor fixes
 * count at 1. Each subscriber gets its own SkipCountSubscriber with its own remaining counter,
 * which absorbs that many onNext calls before forwarding. Errors and completion pass straight
 * through, even if they arrive before anything was skipped.
 */
package app.core;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SkipCountOperator<T> extends AbstractUpstreamObservable<T, T> {
    public final long count;

    public SkipCountOperator(DeferredObservable deferredObservable) {
        super(deferredObservable);
        this.count = 1L;
    }

    @Override
    public final void subscribeActual(Observer<? super T> elementObserver) {
        this.source.subscribe(new SkipCountSubscriber<>(elementObserver, this.count));
    }

    public static final class SkipCountSubscriber<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public long remaining;
        public Disposable upstream;

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final void onNext(T t) {
            // Example with remaining 1 and items a, b, c: a lowers remaining to 0 and is dropped,
            // then b and c go downstream.
            long j = this.remaining;
            if (j != 0) {
                this.remaining = j - 1;
            } else {
                this.downstream.onNext(t);
            }
        }

        public SkipCountSubscriber(Observer<? super T> elementObserver, long j) {
            this.downstream = elementObserver;
            this.remaining = j;
        }

        @Override
        public final void onSubscribe(Disposable disposable2) {
            // DisposableHelper.validate rejects a second onSubscribe by disposing the new
            // Disposable and reporting a protocol violation, so the first upstream is kept.
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                // The subscriber passes itself downstream, so downstream dispose and isDisposed
                // calls reach the upstream Disposable.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
