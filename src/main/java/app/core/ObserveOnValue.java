/*
 * Delivers a single-value source's result to the observer on a given scheduler. subscribeActual
 * subscribes an ObserveOnObserver to the source. That observer stores the value or error and
 * schedules itself with scheduleDirect; its run then forwards the stored signal downstream. It is
 * also the Disposable handed downstream, holding first the upstream disposable and then the
 * scheduled task.
 */
package app.core;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Delivers the source's value or error to the observer on the given scheduler.
 */
public final class ObserveOnValue<T> extends Observable2<T> {
    public final ValueSource<T> source;
    public final Scheduler scheduler;

    public ObserveOnValue(ValueSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(ResultCallback17<? super T> observer) {
        this.source.subscribe(new ObserveOnObserver<T>(observer, this.scheduler));
    }

    public static final class ObserveOnObserver<T> extends AtomicReference<Disposable> implements ResultCallback17<T>, Disposable, Runnable {
        public final ResultCallback17<? super T> downstream;
        public final Scheduler scheduler;
        public T value;
        public Throwable error;

        public ObserveOnObserver(ResultCallback17<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Only the first disposable is kept, so downstream receives onSubscribe once.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T value) {
            this.value = value;
            // replace swaps in the scheduled task without disposing the old reference, so a later
            // dispose cancels the pending delivery.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable error) {
            this.error = error;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void run() {
            Throwable error = this.error;
            // onSuccess leaves error null, so the branch follows whichever signal actually
            // arrived.
            if (error != null) {
                this.downstream.onError(error);
            } else {
                this.downstream.onSuccess(this.value);
            }
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            // Reads the held reference, which becomes the disposed marker once dispose runs.
            return DisposableHelper.isDisposed(get());
        }
    }
}
