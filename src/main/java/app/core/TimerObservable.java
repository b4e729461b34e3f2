/*
 * Observable that emits a single 0L to each subscriber after the given delay on the given
 * scheduler, then completes. subscribeActual gives the subscriber a TimerObserver as its
 * Disposable, schedules that same object as the task, and then stores the task's Disposable in it.
 * The TimerObserver is an AtomicReference shared between the subscribing thread, the scheduler
 * thread and dispose, and it holds the task handle, DISPOSED or EmptyDisposable.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class TimerObservable extends Observable<Long> {

    public final long delay;
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public TimerObservable(long delay, TimeUnit timeUnit, Scheduler scheduler) {

        this.delay = delay;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer<? super Long> observer) {

        TimerObserver timerObserver = new TimerObserver(observer);

        // onSubscribe runs before scheduling, so the subscriber can dispose early. That sets
        // DISPOSED, which the loop below detects.
        observer.onSubscribe(timerObserver);

        long delay = this.delay;
        TimeUnit timeUnit = this.unit;

        Disposable disposableScheduleDirect = this.scheduler.scheduleDirect(timerObserver, delay, timeUnit);

        // compareAndSet from null installs the task handle. If it fails, a DISPOSED value means
        // the subscriber disposed meanwhile, so the task is cancelled here. An EmptyDisposable
        // value means run has already emitted, so nothing is left to cancel.
        while (!timerObserver.compareAndSet(null, disposableScheduleDirect)) {

            if (timerObserver.get() == null) {
            } else {
                if (timerObserver.get() == DisposableHelper.DISPOSED) {
                    disposableScheduleDirect.dispose();
                }
                return;
            }
        }
    }

    /**
     * Serves as both the subscriber's Disposable and the scheduled Runnable, so one atomic
     * reference coordinates cancellation and emission.
     */
    public static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {

        public final Observer<? super Long> observer;

        public TimerObserver(Observer<? super Long> elementObserver) {

            this.observer = elementObserver;
        }

        @Override
        public final void dispose() {

            // DisposableHelper.dispose atomically swaps in DISPOSED and disposes the previous
            // value, which cancels the scheduled task once its handle is stored.
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {

            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public final void run() {

            // Skips emission when the subscriber disposed before the delay elapsed.
            if (!isDisposed()) {

                Long tick = 0L;

                Observer<? super Long> elementObserver = this.observer;

                elementObserver.onNext(tick);

                // Moves the reference to EmptyDisposable before onComplete, so isDisposed stays
                // false and a later compareAndSet in subscribeActual sees the timer as finished.
                lazySet(EmptyDisposable.INSTANCE);
                elementObserver.onComplete();
            }
        }
    }
}
