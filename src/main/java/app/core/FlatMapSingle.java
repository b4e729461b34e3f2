/*
 * Maps each upstream item to a SingleSource, subscribes to every one as it arrives, and emits
 * their results downstream in completion order. The outer observer's own AtomicInteger value is a
 * work-in-progress counter that lets only one thread emit at a time. Results that arrive while
 * another thread emits go into a lazily created shared queue and are drained later. The downstream
 * terminates when the active count reaches zero with the queue empty, or at once on the first
 * error when errors are not delayed.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class FlatMapSingle<T, R> extends AbstractUpstreamObservable<T, R> {

    public final Transformer5<? super T, ? extends SingleSource<? extends R>> mapper;
    public final boolean delayErrors;

    public FlatMapSingle(ObserveOnObservable source, MappingFunction mapper) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = false;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new FlatMapSingleObserver<>(observer, mapper, delayErrors));
    }

    public static final class FlatMapSingleObserver<T, R> extends AtomicInteger
            implements Observer<T>, Disposable {

        public final Observer<? super R> downstream;

        public final Transformer5<? super T, ? extends SingleSource<? extends R>> mapper;

        public final boolean delayErrors;

        /**
         * Holds each running InnerObserver so they can all be cancelled together on error or
         * dispose. A finished inner removes itself.
         */
        public final CompositeDisposable errors;

        /**
         * Error holder shared by the upstream and inner observers. Terminal signals to the
         * downstream are all issued through its tryTerminateConsumer.
         */
        public final AtomicThrowable error;

        /**
         * Starts at 1 to count the upstream itself. Each new inner single adds 1, and the
         * upstream's terminal event and each finished inner take 1 away. For example, after two
         * items and upstream completion it is 2, and it reaches 0 when both singles finish.
         */
        public final AtomicInteger active;

        public final AtomicReference<SpscLinkedArrayQueue<R>> queue;

        public Disposable upstream;

        public volatile boolean done;

        public FlatMapSingleObserver(Observer<? super R> observer,
                                     Transformer5<? super T, ? extends SingleSource<? extends R>> mapper,
                                     boolean delayErrors) {
            this.downstream = observer;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new CompositeDisposable();
            this.error = new AtomicThrowable();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            SingleSource<? extends R> ss;

            try {
                // A mapper failure or a null result cancels the upstream and is routed through
                // onError as if the upstream had failed.
                ss = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // The inner single is counted before subscribing, so a result that arrives
            // synchronously during subscribe cannot drive active to 0 early.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // A disposed observer no longer subscribes. errors.add also refuses once the composite
            // has been disposed, for example after a failure.
            if (!done && errors.add(inner)) {
                ss.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The upstream has terminated, so its own share of the active count is released before
            // draining.
            active.decrementAndGet();
            if (error.tryAddThrowableOrReport(e)) {
                if (!delayErrors) {
                    errors.dispose();
                }
                drain();
            }
        }

        @Override
        public void onComplete() {
            active.decrementAndGet();
            drain();
        }

        @Override
        public void dispose() {
            // Setting done first makes a drain loop running on another thread clear the queue and
            // exit on its next pass.
            done = true;
            upstream.dispose();
            errors.dispose();
            error.tryTerminateAndReport();
        }

        @Override
        public boolean isDisposed() {
            return done;
        }


        public final class InnerObserver extends AtomicReference<Disposable>
                implements SingleObserver<R>, Disposable {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R t) {
                errors.remove(this);
                // Fast path: if nobody is draining, this thread claims the emitter role by moving
                // the counter from 0 to 1 and emits directly without queuing.
                if (FlatMapSingleObserver.this.get() == 0 && FlatMapSingleObserver.this.compareAndSet(0, 1)) {
                    downstream.onNext(t);
                    boolean make = active.decrementAndGet() == 0;
                    SpscLinkedArrayQueue<R> q = queue.get();
                    // If this was the last active source and nothing is queued, the stream is
                    // finished and the downstream is terminated right here.
                    if (make && (q == null || q.isEmpty())) {
                        error.tryTerminateConsumer(downstream);
                        return;
                    }
                    // Drops this thread's own claim. A nonzero result means other threads
                    // signalled work in the meantime, so the drain loop must pick it up.
                    if (FlatMapSingleObserver.this.decrementAndGet() == 0) {
                        return;
                    }
                    drainLoop();
                } else {
                    final AtomicReference<SpscLinkedArrayQueue<R>> q = queue;
                    SpscLinkedArrayQueue<R> rs = q.get();
                    // Creates the queue lazily. If another thread installs one first, the
                    // compareAndSet fails and that thread's queue is used instead.
                    if (rs == null) {
                        rs = new SpscLinkedArrayQueue<>(Observable.bufferSize());
                        do {
                            if (q.compareAndSet(null, rs)) {
                                break;
                            }
                        } while (q.get() == null);
                        rs = q.get();
                    }

                    // The queue is single-producer, so concurrent inner observers take its lock
                    // while offering.
                    synchronized (rs) {
                        rs.offer(t);
                    }

                    // Decrementing after queuing guarantees that a drain which sees active at 0
                    // also finds this value in the queue.
                    active.decrementAndGet();
                    // Only the thread that moves the counter up from 0 starts draining. The others
                    // just leave a missed signal behind.
                    if (FlatMapSingleObserver.this.getAndIncrement() != 0) {
                        return;
                    }
                    drainLoop();
                }
            }

            @Override
            public void onError(Throwable e) {
                errors.remove(this);
                if (error.tryAddThrowableOrReport(e)) {
                    if (!delayErrors) {
                        // Without error delay, one failed inner cancels the upstream and all other
                        // inners.
                        upstream.dispose();
                        errors.dispose();
                    }
                    active.decrementAndGet();
                    drain();
                }
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }
        }

        /**
         * Enters the loop only when no other thread is draining. Otherwise the increment records a
         * missed pass for the thread that is.
         */
        public final void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public final void drainLoop() {
            final Observer<? super R> downstream = this.downstream;
            final AtomicInteger active = this.active;
            final AtomicReference<SpscLinkedArrayQueue<R>> queue = this.queue;
            // missed counts the signals this pass has accounted for. For example, if another
            // thread raises the counter from 1 to 2 while values are emitted, then on an empty
            // poll addAndGet(-1) gives 1 and the loop runs again. The next empty pass brings it to
            // 0 and exits.
            int missed = 1;

            for (;;) {
                if (done) {
                    SpscLinkedArrayQueue<R> stream = queue.get();
                    if (stream != null) {
                        stream.clear();
                    }

                    return;
                }

                if (!delayErrors) {
                    if (error.get() != null) {
                        SpscLinkedArrayQueue<R> stream = queue.get();
                        if (stream != null) {
                            stream.clear();
                        }
                        error.tryTerminateConsumer(downstream);
                        return;
                    }
                }

                // Active is read before polling because a queued value is offered before its
                // source decrements active. So d being true with an empty poll really means every
                // source is done.
                boolean d = active.get() == 0;

                SpscLinkedArrayQueue<R> stream = queue.get();
                Object v = stream != null ? stream.poll() : null;

                boolean empty = v == null;

                if (d && empty) {
                    error.tryTerminateConsumer(downstream);
                    return;
                }

                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    downstream.onNext((R) v);
                }
            }
        }
    }
}
