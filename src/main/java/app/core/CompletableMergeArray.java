/*
 * Merges an array of completable sources into one completable that completes after every source
 * has finished, and reports errors only once all have terminated. subscribeActual subscribes one
 * MergeInnerObserver per source. They share a CompositeDisposable, an AtomicThrowable that
 * collects errors and an AtomicInteger countdown. Whichever call brings the countdown to zero, an
 * inner observer or the subscribing loop, reads the collected error and signals downstream.
 * Disposing downstream disposes each inner subscription and terminates the error holder, which
 * suppresses the final signal.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class CompletableMergeArray extends Completable {

    public final CompletableSource[] sources;

    public CompletableMergeArray(CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        CompositeDisposable disposables = new CompositeDisposable();
        // One more than the source count, because the extra unit belongs to this loop and is
        // released only at the end, so a source finishing during the loop cannot signal early.
        // With two sources the count starts at 3 and reaches 0 only after both sources and the
        // loop are done.
        AtomicInteger remaining = new AtomicInteger(this.sources.length + 1);
        AtomicThrowable errors = new AtomicThrowable();
        // Ties disposal to the error holder: isDisposed reads it as disposed once it holds
        // TERMINATED, and the final checks skip signalling in that case.
        disposables.add(new MergeDisposable(errors));
        // onSubscribe comes before any source is subscribed, so downstream can cancel during the
        // loop.
        observer.onSubscribe(disposables);
        for (CompletableSource source : this.sources) {
            // Stops subscribing further sources once downstream has disposed; the loop's own unit
            // is then never released, so nothing is signalled from here.
            if (disposables.isDisposed()) {
                return;
            }
            // A null entry is recorded as an error and its unit released in place of a completion,
            // so the merge still finishes and reports the NullPointerException.
            if (source == null) {
                errors.tryAddThrowableOrReport(new NullPointerException("A completable source is null"));
                remaining.decrementAndGet();
            } else {
                source.subscribe(new MergeInnerObserver(observer, disposables, errors, remaining));
            }
        }
        // Releases the loop's unit; when every source has already finished, this thread delivers
        // the terminal signal.
        if (remaining.decrementAndGet() == 0) {
            Throwable error = errors.terminate();
            if (error == null) {
                observer.onComplete();
            } else if (error != ExceptionHelper.TERMINATED) {
                observer.onError(error);
            }
        }
    }

    public static final class MergeInnerObserver implements CompletableObserver {
        public final CompletableObserver downstream;
        public final CompositeDisposable disposables;
        public final AtomicThrowable errors;
        public final AtomicInteger remaining;

        public MergeInnerObserver(CompletableObserver observer, CompositeDisposable disposable, AtomicThrowable atomicThrowable, AtomicInteger remaining) {
            this.downstream = observer;
            this.disposables = disposable;
            this.errors = atomicThrowable;
            this.remaining = remaining;
        }

        @Override
        public final void onError(Throwable th) {
            // The error counts toward completion only when the holder accepts it, and it is held
            // rather than sent until the countdown ends.
            if (this.errors.tryAddThrowableOrReport(th)) {
                tryComplete();
            }
        }

        @Override
        public final void onComplete() {
            tryComplete();
        }

        public final void tryComplete() {
            if (this.remaining.decrementAndGet() == 0) {
                Throwable error = this.errors.terminate();
                if (error == null) {
                    this.downstream.onComplete();
                } else if (error != ExceptionHelper.TERMINATED) {
                    this.downstream.onError(error);
                }
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Each inner subscription joins the shared composite, so a downstream dispose reaches
            // every source.
            this.disposables.add(disposable);
        }
    }

    public static final class MergeDisposable implements Disposable {
        public final AtomicThrowable errors;

        public MergeDisposable(AtomicThrowable atomicThrowable) {
            this.errors = atomicThrowable;
        }

        @Override
        public final void dispose() {
            this.errors.tryTerminateAndReport();
        }

        @Override
        public final boolean isDisposed() {
            return this.errors.get() == ExceptionHelper.TERMINATED;
        }
    }

}
