/*
 * Samples an RxJava source at a fixed period. Each upstream item overwrites a single held value,
 * and a periodic scheduler task emits and clears whatever is held at each tick, so items that
 * arrive between ticks are replaced. Downstream calls pass through a SerializedObserver because
 * the timer task and the upstream callbacks can run on different threads. With the one constructor
 * emitLast is false, so subscribeActual picks SampleNoLast. SampleEmitLast flushes the held value
 * on completion and uses a counter so that completion and a running tick do not both finish
 * downstream.
 */
package app.core;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.observers.SerializedObserver;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObservableSample<T> extends AbstractUpstreamObservable<T, T> {

    public final long period;

    public final TimeUnit timeUnit;

    public final Scheduler scheduler;

    public final boolean emitLast;

    public final ValueConsumer<? super T> onDiscard;

    public ObservableSample(ObservableSource source, long period, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.period = period;
        this.timeUnit = unit;
        this.scheduler = scheduler;
        emitLast = false;
        onDiscard = null;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // Serializing downstream keeps onNext from the timer thread and onComplete or onError from
        // the upstream thread from overlapping.
        SerializedObserver se = new SerializedObserver<>(observer);
        if (emitLast) {
            source.subscribe(new SampleEmitLast<>(se, period, timeUnit, scheduler,
                    onDiscard));
        } else {
            source.subscribe(new SampleNoLast<>(se, period, timeUnit, scheduler,
                    onDiscard));
        }
    }

    /**
     * The observer is itself the AtomicReference that holds the latest unsent item, and it is also
     * the Runnable that the timer runs.
     */
    public abstract static class SampleMainObserver<T> extends AtomicReference<T>
            implements Observer<T>, Disposable, Runnable {

        public final Observer<? super T> downstream;
        public final long period;
        public final TimeUnit timeUnit;
        public final Scheduler scheduler;
        public final AtomicReference<Disposable> timer = new AtomicReference<Disposable>();
        public final ValueConsumer<? super T> onDiscard;
        public Disposable upstream;

        public SampleMainObserver(SerializedObserver downstream, long period, TimeUnit unit,
                                  Scheduler scheduler, ValueConsumer onDiscard) {
            this.downstream = downstream;
            this.period = period;
            this.timeUnit = unit;
            this.scheduler = scheduler;
            this.onDiscard = onDiscard;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // validate rejects a second subscription, and the timer starts only after downstream
            // has received this observer as its Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);

                Scheduler s = scheduler;
                long value = period;
                // The first tick comes one period after subscription and then one each period;
                // period 1 with SECONDS samples once a second.
                Disposable task = s.schedulePeriodicallyDirect(this, value, value, timeUnit);

                // Keeping the task in timer lets dispose and the terminal events cancel ticking.
                DisposableHelper.replace(timer, task);
            }
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(timer);
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public final void onNext(T t) {
            // The new item replaces the pending one; when onDiscard is set, the replaced item is
            // passed to it.
            T prev = getAndSet(t);
            if (prev != null && onDiscard != null) {
                try {
                    onDiscard.accept(prev);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // If onDiscard throws, ticking and upstream are both stopped and the error is
                    // sent downstream.
                    DisposableHelper.dispose(timer);
                    upstream.dispose();
                    downstream.onError(ex);
                }
            }
        }

        @Override
        public final void onError(Throwable t) {
            // Cancelling the timer first stops any later tick from emitting after the error.
            DisposableHelper.dispose(timer);
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            DisposableHelper.dispose(timer);
            // The subclass decides whether the item still held at completion is emitted or
            // dropped.
            emit();
        }

        public abstract void emit();
    }

    public static final class SampleEmitLast<T> extends SampleMainObserver<T> {

        /**
         * wip starts at 1 for the live upstream; a tick raises it to 2 while emitting, and
         * whichever of the tick or emit brings it to 0 calls onComplete.
         */
        public final AtomicInteger wip = new AtomicInteger(1);

        public SampleEmitLast(SerializedObserver downstream, long period, TimeUnit unit,
                Scheduler scheduler, ValueConsumer onDiscard) {
            super(downstream, period, unit, scheduler, onDiscard);
        }

        @Override
        public final void emit() {
            T toDiscard = getAndSet(null);
            Observer<? super T> observer = downstream;
            if (toDiscard != null) {
                observer.onNext(toDiscard);
            }
            // If a tick is running, wip drops to 1 here and that tick's own decrement completes
            // downstream.
            if (wip.decrementAndGet() == 0) {
                observer.onComplete();
            }
        }

        @Override
        public final void run() {
            // A tick only proceeds while upstream is live (1 to 2); after completion wip is 0, the
            // increment gives 1 and the tick does nothing.
            if (wip.incrementAndGet() == 2) {
                T toDiscard = getAndSet(null);
                Observer<? super T> observer = downstream;
                if (toDiscard != null) {
                    observer.onNext(toDiscard);
                }
                if (wip.decrementAndGet() == 0) {
                    observer.onComplete();
                }
            }
        }
    }

    public static final class SampleNoLast<T> extends SampleMainObserver<T> {
        @Override
        public final void emit() {
            // Completes without emitting, so an item still held at completion is dropped.
            downstream.onComplete();
        }

        @Override
        public final void run() {
            // getAndSet(null) lets each held item be emitted at most once; a tick with nothing new
            // emits nothing.
            T toDiscard = getAndSet(null);
            if (toDiscard != null) {
                downstream.onNext(toDiscard);
            }
        }

        public SampleNoLast(SerializedObserver downstream, long period, TimeUnit unit,
                            Scheduler scheduler, ValueConsumer onDiscard) {
            super(downstream, period, unit, scheduler, onDiscard);
        }
    }

}
