/*
 * Delivers a source Completable's terminal signal to the downstream observer through a given
 * Scheduler. Subscribing through e wraps the observer in an ObserveOnObserver and subscribes that
 * to the source. When the upstream calls onComplete or onError, the error (if any) is stored, and
 * the observer passes itself as a Runnable to scheduler.b. The Disposable returned by scheduler.b
 * replaces the upstream one in the AtomicReference. run then forwards either the stored error or
 * completion downstream.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class CompletableSubscriber extends Completable {
    public final CompletableSource source;
    public final Scheduler scheduler;

    public CompletableSubscriber(CompletableSource completableSource, Scheduler scheduler) {
        this.source = completableSource;
        this.scheduler = scheduler;
    }

    @Override
    public final void e(CompletableObserver observer) {
        // A new ObserveOnObserver is made for each subscription, so the error and the held
        // Disposable are never shared between subscribers.
        ObserveOnObserver observeOnObserver = new ObserveOnObserver(observer, this.scheduler);
        this.source.subscribe(observeOnObserver);
    }

    /**
     * The inherited reference holds the current Disposable: first the upstream one from
     * onSubscribe, then the one returned by scheduler.b.
     */
    public static final class ObserveOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public Throwable error;
        public final CompletableObserver downstream;
        public final Scheduler scheduler;

        public ObserveOnObserver(CompletableObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void onError(Throwable t) {
            this.error = t;
            // The error must be stored before this object reaches scheduler.b, because run decides
            // between onError and onComplete by reading it. replace swaps the held Disposable
            // without disposing the old one.
            DisposableHelper.replace(this, this.scheduler.b(this));
        }

        @Override
        public final void onComplete() {
            DisposableHelper.replace(this, this.scheduler.b(this));
        }

        @Override
        public final void c() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // setOnce accepts only the first Disposable, so the downstream gets onSubscribe at
            // most once.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final boolean j() {
            // Reports true once the held reference is the disposed marker, whether c disposed it
            // or a later replace found it disposed.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void run() {
            Throwable e = this.error;
            CompletableObserver d = this.downstream;
            if (e != null) {
                // The field is cleared before delivery, so a repeated run would take the
                // onComplete branch.
                this.error = null;
                d.onError(e);
            } else {
                d.onComplete();
            }
        }
    }
}
