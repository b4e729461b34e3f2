/*
 * Runs a completable first and subscribes the downstream observer to the single source only after
 * that completable completes, so the single's result waits for it. SourceObserver is the bridge
 * between the two stages. It receives the completable's signals, passes errors straight
 * downstream, and on completion hands the downstream observer to the single.
 */
package app.core;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.internal.observers.ResumeSingleObserver;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SourceSingle<T> extends Single<T> {
    public final SingleSource<T> source;
    public final CompletableSource subscriber;

    /**
     * Holds the current upstream disposable. ResumeSingleObserver later replaces it with the
     * single's disposable, so disposing this object cancels whichever stage is running.
     */
    public static final class SourceObserver<T> extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        public final SingleObserver<? super T> downstream;
        public final SingleSource<T> source;

        public SourceObserver(SingleObserver<? super T> downstream, SingleSource<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // setOnce accepts only the first disposable. A second onSubscribe is rejected and
            // reported by RxJava instead of reaching downstream twice.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            ResumeSingleObserver<T> nextObserver = new ResumeSingleObserver<>(this, downstream);
            source.subscribe(nextObserver);
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }
    }

    public SourceSingle(SingleSource<T> source, CompletableSource subscriber) {
        this.source = source;
        this.subscriber = subscriber;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        // Subscription starts at the completable; the single source is not touched until
        // onComplete.
        SourceObserver parent = new SourceObserver(observer, this.source);
        this.subscriber.subscribe(parent);
    }
}
