/*
 * An RxJava Scheduler whose instance owns one single-threaded scheduled executor. Direct, periodic
 * and worker tasks all go to that executor, so they run one at a time on its thread. Each worker
 * shares the executor but keeps its own set of tasks, so disposing a worker cancels only what it
 * scheduled. When the executor rejects a task, the error is reported to RxJavaPlugins and an empty
 * disposable is returned.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.schedulers.ScheduledRunnable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Scheduler that runs all of its work, delayed and periodic, on one shared
 * single-threaded executor.
 */
public final class SingleScheduler extends Scheduler {

    static {
        {
            Executors.newScheduledThreadPool(0).shutdown();
        }
    }

    /**
     * Set once in the constructor and read on every schedule call; all workers of this scheduler
     * get this same executor.
     */
    public final AtomicReference<ScheduledExecutorService> executorRef;

    public static final NamedThreadFactory2 SCHEDULER;
    static {
        // Reads the rx3.single-priority system property, defaulting to NORM_PRIORITY (5), and
        // clamps it to 1..10; a value of 15 becomes 10.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx3.single-priority", Thread.NORM_PRIORITY)));
        SCHEDULER = new NamedThreadFactory2("RxSingleScheduler", priority, true);
    }

    /**
     * Creates the scheduler together with its single-threaded executor.
     */
    public SingleScheduler() {
        executorRef = new AtomicReference<>();
        // With a core size of one, due tasks run one after another, never in parallel.
        ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(1, SCHEDULER);
        // When the flag is true, cancelled delayed tasks are removed from the queue at once
        // instead of staying there until they are due.
        exec.setRemoveOnCancelPolicy(SchedulerFlags.ENABLED);
        executorRef.lazySet(exec);
    }

    @Override
    public final Worker createWorker() {
        // The worker gets the shared executor but a fresh CompositeDisposable, so worker disposal
        // is kept separate from the scheduler's other work.
        return new SingleWorker(executorRef.get());
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run is null");
        Callable<?> task;
        // The wrapper is returned as the Disposable; setFuture links it to the submitted future
        // once submission succeeds.
        BlockingRunnableTask brt = new BlockingRunnableTask(run, true);
        task = brt;

        try {
            Future<?> f;
            // Zero and negative delays both mean "run as soon as the thread is free".
            if (delay <= 0) {
                f = executorRef.get().submit(task);
            } else {
                f = executorRef.get().schedule(task, delay, unit);
            }
            brt.setFuture(f);
            return brt;
        } catch (RejectedExecutionException ex) {
            // Rejection happens when the executor no longer accepts work, for example after
            // shutdown; the caller gets an already-disposed handle.
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Objects.requireNonNull(run, "run is null");

        // scheduleAtFixedRate rejects a period of zero or less, so this case goes to
        // InstantPeriodicTask, which is given the executor itself.
        if (period <= 0L) {
            ScheduledExecutorService exec = executorRef.get();
            InstantPeriodicTask task = new InstantPeriodicTask(run, exec);
            try {
                Future<?> f;
                if (initialDelay <= 0) {
                    f = exec.submit(task);
                } else {
                    f = exec.schedule(task, initialDelay, unit);
                }
                task.setFuture(f);
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }
        ThreadTrackingTask task = new ThreadTrackingTask(run, true);
        try {
            // Fixed-rate timing: with initialDelay 0 and period 100 ms, runs start at 0, 100, 200
            // ms. A run that overruns delays the next one, and runs never overlap.
            Future<?> f = executorRef.get().scheduleAtFixedRate(task, initialDelay, period, unit);
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    public static final class SingleWorker extends Worker {
        public final ScheduledExecutorService executor;
        public final CompositeDisposable tasks;

        /**
         * Volatile, so a dispose on one thread is seen by schedule calls on other threads.
         */
        public volatile boolean disposed;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public final void dispose() {
            // A second dispose does nothing; the first one cancels every task still held in tasks.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }

        @Override
        public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // A disposed worker accepts nothing and returns an already-disposed handle without
            // running the task.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Objects.requireNonNull(run, "run is null");

            // Added to tasks before submission, so disposing the worker also cancels a task that
            // has not started yet.
            ScheduledRunnable sr = new ScheduledRunnable(run, tasks);
            tasks.add(sr);

            try {
                Future<?> f;
                if (delay <= 0) {
                    // The cast picks the submit(Callable) overload; ScheduledRunnable is both a
                    // Runnable and a Callable, so the call would otherwise be ambiguous.
                    f = executor.submit((Callable<?>)sr);
                } else {
                    f = executor.schedule((Callable<?>)sr, delay, unit);
                }
                sr.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejection disposes the whole worker, so later schedule calls on it return the
                // empty handle at once.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return sr;
        }
    }
}
