/*
 * Combines several observable sources into one stream. Once every source has produced at least one
 * value, it emits the combiner's result over the latest value of each source whenever any of them
 * emits. subscribeActual gathers the sources and builds a CombineLatestCoordinator, which owns one
 * CombineLatestInner per source, the shared latest-values array and a queue of snapshots. Inners
 * write into that array under the coordinator's lock and queue a copy. The coordinator's drain
 * loop, guarded by its AtomicInteger work counter, turns each copy into a downstream value and
 * handles errors, completion and disposal.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class CombineLatestObservable<T, R> extends Observable<R> {
    public final ObservableSource<? extends T>[] sources;
    public final Iterable<? extends ObservableSource<? extends T>> sourceIterable;
    public final Transformer5<? super Object[], ? extends R> combiner;
    public final int bufferSize;
    public final boolean delayErrors;

    @SuppressWarnings("unchecked")
    public CombineLatestObservable(ObservableSource<? extends T>[] sources, Transformer5<? super Object[], ? extends R> combiner, int bufferSize) {
        this.sources = sources;
        this.sourceIterable = null;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
        this.delayErrors = false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void subscribeActual(Observer<? super R> observer) {
        ObservableSource<? extends T>[] sources = this.sources;
        int count = 0;
        // Without an array, the sources are copied out of sourceIterable; a failure while
        // iterating, including a null element, is sent to the observer as an error instead of
        // being thrown.
        if (sources == null) {
            sources = new ObservableSource[8];
            try {
                for (ObservableSource<? extends T> p : sourceIterable) {
                    if (count == sources.length) {
                        // The array grows by a quarter when full: 8 slots become 10, then 12, then
                        // 15.
                        ObservableSource<? extends T>[] b = new ObservableSource[count + (count >> 2)];
                        System.arraycopy(sources, 0, b, 0, count);
                        sources = b;
                    }
                    Objects.requireNonNull(p, "The Iterator returned a null ObservableSource");
                    sources[count++] = p;
                }
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(e);
                return;
            }
        } else {
            count = sources.length;
        }

        // With no sources nothing can ever combine, so the observer completes immediately.
        if (count == 0) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
            return;
        }

        CombineLatestCoordinator<T, R> coordinator = new CombineLatestCoordinator<T, R>(count, bufferSize, observer, combiner, delayErrors);

        CombineLatestInner<T, R>[] as = coordinator.subscribers;
        int len = as.length;
        // The downstream receives the coordinator before any source is subscribed, so it can
        // dispose while sources are still being attached.
        coordinator.downstream.onSubscribe(coordinator);
        // stop subscribing as soon as the coordinator has terminated or was disposed
        for (int i = 0; i < len && !coordinator.done && !coordinator.cancelled; i++) {
            sources[i].subscribe(as[i]);
        }
    }

    /**
     * Shared state for one subscription; its AtomicInteger value counts pending drain requests so
     * that only one thread runs drain at a time.
     */
    public static final class CombineLatestCoordinator<T, R> extends AtomicInteger implements Disposable {
        public final Observer<? super R> downstream;
        public final Transformer5<? super Object[], ? extends R> combinerFunction;
        public final CombineLatestInner<T, R>[] subscribers;
        /**
         * Holds snapshots of the values array; the inners offer inside synchronized(this), which
         * keeps this single-producer queue to one writer at a time.
         */
        public final SpscLinkedArrayQueue<Object[]> queue;
        /**
         * Latest value per source, indexed like subscribers; set to null once the stream ends so
         * that late signals from inners are ignored.
         */
        public Object[] values;
        public final boolean delayError;

        public volatile boolean cancelled;
        public volatile boolean done;

        public final AtomicThrowable errors = new AtomicThrowable();

        /**
         * Number of slots in values that have received a value; combining starts once it equals
         * the number of sources.
         */
        public int nonNullCount;
        /**
         * Number of sources that completed after emitting at least once.
         */
        public int completedCount;

        @SuppressWarnings("unchecked")
            public CombineLatestCoordinator(int count, int bufferSize, Observer<? super R> downstream, Transformer5<? super Object[], ? extends R> combinerFunction, boolean delayError) {
            this.downstream = downstream;
            this.combinerFunction = combinerFunction;
            this.delayError = delayError;
            values = new Object[count];
            CombineLatestInner<T, R>[] as = new CombineLatestInner[count];
            for (int i = 0; i < count; i++) {
                as[i] = new CombineLatestInner<T, R>(this, i);
            }
            this.subscribers = as;
            this.queue = new SpscLinkedArrayQueue<Object[]>(bufferSize);
        }

        @Override
        public final void dispose() {
            // The flag makes repeated dispose calls do nothing. drain runs afterwards to release
            // the queue and values, or, if another thread is draining, that loop sees cancelled
            // and does it.
            if (!cancelled) {
                cancelled = true;
                cancelAll();
                drain();
            }
        }

        @Override
        public final boolean isDisposed() {
            return cancelled;
        }

        public final void cancelAll() {
            for (CombineLatestInner<T, R> inner : subscribers) {
                DisposableHelper.dispose(inner);
            }
        }

        /**
         * Nulling values under the lock turns any later onNext, onError or onComplete of an inner
         * into a no-op before the queue is emptied.
         */
        public final void clearQueue(SpscLinkedArrayQueue<?> q) {
            synchronized (this) {
                values = null;
            }
            q.clear();
        }

        public final void drain() {
            // A nonzero previous count means another thread is inside drain; the increment tells
            // it to loop again, so this call returns at once.
            if (getAndIncrement() != 0) {
                return;
            }

            SpscLinkedArrayQueue<Object[]> q = queue;
            Observer<? super R> a = downstream;
            boolean delayError = this.delayError;

            int missed = 1;

            while (!cancelled) {

                // Without delayed errors, a recorded error wins over queued snapshots: everything
                // is disposed and discarded before the error goes downstream.
                if (!delayError) {
                    Throwable ex = errors.get();
                    if (ex != null) {
                        cancelAll();
                        clearQueue(q);
                        errors.tryTerminateConsumer(a);
                        return;
                    }
                }

                // done is read before polling, so a true done followed by an empty poll means no
                // snapshot can still arrive.
                boolean d = done;
                Object[] os = q.poll();
                boolean empty = os == null;

                if (d && empty) {
                    clearQueue(q);
                    errors.tryTerminateConsumer(a);
                    return;
                }

                if (!empty) {
                    R v;

                    try {
                        // A thrown exception or a null result from the combiner is recorded as an
                        // error and ends the stream just like a source error.
                        v = combinerFunction.apply(os);
                        Objects.requireNonNull(v, "The combiner returned a null value");
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        errors.tryAddThrowableOrReport(ex);
                        cancelAll();
                        clearQueue(q);
                        errors.tryTerminateConsumer(a);
                        return;
                    }

                    a.onNext(v);
                } else {
                    // Subtracts the requests already handled; if more arrived meanwhile, for
                    // example missed 1 with the counter at 3, the result is 2 and the loop runs
                    // again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
            // Reached only when cancelled: pending snapshots are dropped and any recorded error is
            // reported instead of delivered.
            clearQueue(q);
            errors.tryTerminateAndReport();
        }

    }

    /**
     * Per-source observer; the AtomicReference holds this source's upstream Disposable so that
     * cancelAll can dispose it.
     */
    public static final class CombineLatestInner<T, R> extends AtomicReference<Disposable>
    implements Observer<T> {

        public final CombineLatestCoordinator<T, R> parent;
        public final int index;

            public CombineLatestInner(CombineLatestCoordinator<T, R> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // setOnce keeps only the first Disposable; if cancelAll already ran, the incoming one
            // is disposed.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onNext(T t) {
            CombineLatestCoordinator<T, R> parent = this.parent;
            int index = this.index;

            boolean replenish;

            synchronized (parent) {
                Object[] a = parent.values;
                // A null array means the stream has ended, so the value is dropped.
                if (a == null) {
                    return;
                }
                Object o = a[index];

                int c = parent.nonNullCount;
                // Only the first value from a source raises nonNullCount; later values just
                // replace the slot.
                if (o == null) {
                    parent.nonNullCount = ++c;
                }
                a[index] = t;

                // Example with 3 sources: values from sources 0 and 1 bring the count to 1 and 2
                // and queue nothing. The first value from source 2 makes it 3, and from then on
                // every onNext queues a snapshot.
                if (c == a.length) {
                    // A clone is queued because the live array keeps changing while the snapshot
                    // waits to be combined.
                    parent.queue.offer(a.clone());
                    replenish = true;
                } else {
                    replenish = false;
                }
            }

            if (replenish) {
                parent.drain();
            }
        }

        @Override
        public final void onError(Throwable t) {
            CombineLatestCoordinator<T, R> parent = this.parent;
            int index = this.index;

            // If the error cannot be added because the stream already terminated, it is reported
            // elsewhere and this signal stops here.
            if (!parent.errors.tryAddThrowableOrReport(t)) {
                return;
            }

            // With delayed errors the failed source is treated like a completion: the stream ends
            // now only if this source never emitted or all sources have finished.
            if (parent.delayError) {
                boolean replenish;
                synchronized (parent) {
                    Object[] a = parent.values;
                    if (a == null) {
                        return;
                    }
                    replenish = a[index] == null;
                    if (replenish || ++parent.completedCount == a.length) {
                        parent.done = true;
                    }
                }
                if (replenish) {
                    parent.cancelAll();
                }
                parent.drain();
            } else {
                parent.cancelAll();
                parent.drain();
            }
        }

        @Override
        public final void onComplete() {
            CombineLatestCoordinator<T, R> parent = this.parent;
            int index = this.index;

            boolean replenish;

            synchronized (parent) {
                Object[] a = parent.values;
                if (a == null) {
                    return;
                }
                // A source that completes without ever emitting leaves its slot empty forever, so
                // no combination is possible and the stream is done at once.
                replenish = a[index] == null;
                // Otherwise the stream is done only when the last source completes. With 2
                // sources, the first completion makes completedCount 1, and the second makes it 2
                // and sets done.
                if (replenish || ++parent.completedCount == a.length) {
                    parent.done = true;
                }
            }

            // Disposing the remaining sources stops them from producing values that could never be
            // combined.
            if (replenish) {
                parent.cancelAll();
            }
            parent.drain();
        }
    }
}
