/*
 * Moves delivery of a source's signals onto a Scheduler worker. Each ObserveOnObserver takes
 * onNext, onError and onComplete from upstream and stores values in a queue, either its own or a
 * fused upstream one. Its AtomicInteger count lets a single scheduled run call drain the queue on
 * the worker, while signals that arrive during a pending run only raise the count. run either
 * emits values itself or, when the downstream has fused with it, just signals that data is ready
 * and lets the downstream poll.
 */
package app.core;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObserveOnObservable<T> extends AbstractUpstreamObservable<T, T> {

    public final Scheduler scheduler;
    public final boolean delayError;
    public final int bufferSize;

    /**
     * This constructor sets delayError to false, so an error is delivered as soon as it is seen
     * and queued values are dropped.
     */
    public ObserveOnObservable(ObservableSource<T> source, Scheduler scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = false;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // A trampoline scheduler runs work on the calling thread anyway, so the source is
        // connected directly, with no queue or worker.
        if (scheduler instanceof TrampolineScheduler) {
            source.subscribe(observer);
        } else {
            Scheduler.Worker w = scheduler.createWorker();

            source.subscribe(new ObserveOnObserver<T>(observer, w, delayError, bufferSize));
        }
    }

    /**
     * Acts both as the upstream observer and as a queue the downstream may poll; its int value
     * counts drain requests.
     */
    public static final class ObserveOnObserver<T> extends BasicIntQueueDisposable<T> implements Observer<T>, Runnable {

        public final Observer<? super T> downstream;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public final int bufferSize;

        public SimpleQueue<T> queue;

        public Disposable upstream;

        public Throwable error;

        public volatile boolean done;

        public volatile boolean cancelled;

        /**
         * The fusion mode granted by upstream: 0 when not fused, 1 for a synchronous queue, 2 for
         * an asynchronous one.
         */
        public int fusionMode;

        /**
         * True when the downstream polls this observer directly instead of receiving values.
         */
        public boolean outputFused;

        public ObserveOnObserver(Observer<? super T> downstream, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = downstream;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe and disposes the newcomer, so these fields are
            // set only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                if (d instanceof QueueDisposable) {
                    @SuppressWarnings("unchecked")
                    QueueDisposable<T> f = (QueueDisposable<T>)d;

                    // 7 asks for synchronous or asynchronous fusion with the boundary flag set,
                    // because polling will happen on the worker thread rather than the caller's.
                    int m = f.requestFusion(7);
                    // In synchronous mode the upstream queue already holds every item and ends
                    // when poll returns null, so done is set now and one drain is scheduled.
                    if (m == 1) {
                        fusionMode = m;
                        queue = f;
                        done = true;

                        downstream.onSubscribe(this);

                        if (getAndIncrement() == 0) {
                            worker.schedule(this);
                        }
                        return;
                    }
                    // In asynchronous mode upstream keeps its own queue and calls onNext only to
                    // announce that items can be polled.
                    if (m == 2) {
                        fusionMode = m;
                        queue = f;

                        downstream.onSubscribe(this);

                        return;
                    }
                }
                // Without fusion, values are copied into a private queue whose link size is
                // bufferSize.
                queue = new SpscLinkedArrayQueue<T>(bufferSize);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            // Values arriving after termination are ignored; a late onError goes to the global
            // error handler instead.
            if (done) {
                return;
            }
            // In asynchronous fusion the item already sits in the upstream queue, so only a drain
            // is requested.
            if (fusionMode != 2) {
                queue.offer(t);
            }
            // Only the call that raises the count from 0 schedules run; the others rely on the
            // running drain to notice the increase.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            // error is written before done, so a drain that sees done also sees the error.
            error = t;
            done = true;
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public final void dispose() {
            if (!cancelled) {
                cancelled = true;
                upstream.dispose();
                worker.dispose();
                // The queue is cleared here only when no drain is running and the downstream isn't
                // polling it; the increment also keeps later signals from scheduling a drain.
                if (!outputFused && getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public final boolean isDisposed() {
            return cancelled;
        }

        @Override
        public final int requestFusion(int requestedFusionMode) {
            // Only asynchronous fusion is offered; a synchronous request gets 0 and the downstream
            // receives values normally.
            if ((requestedFusionMode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @Override
        public final void run() {
            // In fused output the downstream owns the data path: each pass calls onNext(null) as a
            // ready signal, and the downstream then polls.
            if (outputFused) {
                int missed = 1;

                for (;;) {
                    if (cancelled) {
                        return;
                    }

                    boolean d = done;

                    Throwable e = error;
                    // An error is delivered at once here, even if items remain in the queue.
                    if (!delayError && d && e != null) {
                        cancelled = true;
                        downstream.onError(error);
                        worker.dispose();
                        return;
                    }

                    downstream.onNext(null);

                    if (d) {
                        cancelled = true;
                        e = error;
                        if (e != null) {
                            downstream.onError(e);
                        } else {
                            downstream.onComplete();
                        }
                        worker.dispose();
                        return;
                    }

                    // Example: if two more signals came in during this pass, the count is 3 and
                    // missed is 1, so this leaves 2 and the loop runs again; the next pass
                    // subtracts 2 and stops.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
                return;
            }

            int missed = 1;

            SimpleQueue<T> q = queue;
            Observer<? super T> a = downstream;

            for (;;) {
                // Checked once per outer pass, so a termination reached while idle is delivered
                // before any polling.
                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (;;) {
                    // done is read before poll: if it was already true and the poll comes back
                    // empty, no item can have been missed.
                    boolean d = done;
                    T v;
                    boolean empty;

                    try {
                        v = q.poll();
                        empty = v == null;
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    // An empty queue ends the inner loop; the outer loop runs again only if more
                    // drain requests came in.
                    if (empty) {
                        missed = addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                        break;
                    }

                    a.onNext(v);
                }
            }
        }

        /**
         * Decides whether the drain must stop. After disposal it drops queued items; once done, it
         * ends the stream with the error or with completion, and with delayError false the error
         * is sent even while items remain.
         */
        public final boolean checkTerminated(boolean d, boolean empty, Observer<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                // With delayError the terminal signal waits until the queue is empty, so every
                // queued value is delivered first.
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else
                    if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * clear, isEmpty and poll expose the queue to a fused downstream, which then reads values
         * directly from it.
         */
        @Override
        public final void clear() {
            queue.clear();
        }

        @Override
        public final boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public final T poll() throws Throwable {
            return queue.poll();
        }
    }
}
