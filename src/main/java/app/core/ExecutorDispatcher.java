/*
 * Coroutine dispatcher that runs work on a wrapped Executor. When that executor is a
 * ScheduledExecutorService, it also handles delays and timeouts. A rejected task is reported to
 * the coroutine exception handler as a CancellationException and then handed to a fallback:
 * DispatcherPool.Default for plain dispatch, and DefaultDelay for delayed resumes and timeouts.
 * Two dispatchers are equal, and hash alike, when they wrap the same executor object, and close()
 * shuts that executor down only if it is an ExecutorService.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.ExceptionsKt;

public final class ExecutorDispatcher extends CoroutineDispatcherBase implements DelayedDispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ReflectionCache.setRemoveOnCancelPolicy;
        // The remove-on-cancel policy makes a ScheduledThreadPoolExecutor drop cancelled delayed
        // tasks from its queue at once. It is set through reflection, and any failure is ignored,
        // which leaves the executor's default policy.
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            // This step is skipped when the cached Method is null or when the executor is not a
            // ScheduledThreadPoolExecutor.
            if (scheduledThreadPoolExecutor != null && (method = ReflectionCache.setRemoveOnCancelPolicy) != null) {
                method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void dispatch(TaskContext pendingIntentClassifier, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CoroutineExceptionHandlerKt.handleCoroutineException(pendingIntentClassifier, ExceptionsKt.CancellationException("The task was rejected", e));
            // The rejected runnable is still run on the default pool, so the work goes ahead after
            // the rejection is reported.
            DispatcherPool.Default.dispatch(pendingIntentClassifier, runnable);
        }
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    /**
     * The delay j is in milliseconds. If the executor cannot schedule, or it rejects the schedule,
     * the continuation is handed to DefaultDelay instead.
     */
    @Override
    public final void scheduleResumeAfterDelay(long j, ResumableContinuationImpl continuation) {
        ScheduledFuture<?> scheduledFutureUseScheduleFallback;
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService2 = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService2 != null) {
            TaskCompletionRunnable2 taskCompletionRunnable2 = new TaskCompletionRunnable2(2, this, continuation);
            try {
                scheduledFutureUseScheduleFallback = scheduledExecutorService2.schedule(taskCompletionRunnable2, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                scheduledFutureUseScheduleFallback = null;
                CancellationException cancellationExceptionCancellationException = ExceptionsKt.CancellationException("The task was rejected", e);
                CoroutineExceptionHandlerKt.handleCoroutineException(continuation.context, cancellationExceptionCancellationException);
            }
        } else {
            scheduledFutureUseScheduleFallback = null;
        }
        if (scheduledFutureUseScheduleFallback != null) {
            // The scheduled future is passed to a cancellation handler registered on the
            // continuation.
            continuation.invokeOnCancellation(new CancellationHandler2(0, scheduledFutureUseScheduleFallback));
        } else {
            DefaultDelay.INSTANCE.scheduleResumeAfterDelay(j, continuation);
        }
    }

    /**
     * A plain Executor has no shutdown method, so close() leaves it untouched.
     */
    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    /**
     * Uses the same fallback rule as scheduleResumeAfterDelay: the handle wraps the scheduled
     * future, or comes from DefaultDelay when scheduling is unavailable or rejected.
     */
    @Override
    public final DisposableHandleHolder scheduleTimeout(long j, Runnable runnable, TaskContext context) {
        Executor executor = this.executor;
        ScheduledFuture<?> scheduledFutureUseScheduleFallback = null;
        ScheduledExecutorService scheduledExecutorService2 = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService2 != null) {
            try {
                scheduledFutureUseScheduleFallback = scheduledExecutorService2.schedule(runnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CoroutineExceptionHandlerKt.handleCoroutineException(context, ExceptionsKt.CancellationException("The task was rejected", e));
            }
        }
        return scheduledFutureUseScheduleFallback != null ? new FutureDisposableHandle(scheduledFutureUseScheduleFallback) : DefaultDelay.INSTANCE.scheduleTimeout(j, runnable, context);
    }

    /**
     * Equality compares executor references, and hashCode uses identityHashCode, so the two stay
     * consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorDispatcher) {
            return ((ExecutorDispatcher) obj).executor == this.executor;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
