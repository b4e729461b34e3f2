/*
 * Declares the coroutine job contract used as a CoroutineContext element: lifecycle queries,
 * cancellation, child attachment, completion handlers and a suspending join, plus a helper that
 * resolves optional handler flags.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

public interface Job extends CoroutineContext.Element {
    int DEFAULT_VALUE = 0;

    final class JobDefaults {
        /**
         * Bit 1 of mask forces onCancelling to false, and bit 2 turns on invokeImmediately. With
         * mask 3 the call becomes invokeOnCompletionWithOptions(false, true, handler), whatever
         * onCancelling was passed.
         */
        public static DisposableHandle invokeOnCompletionWithOptions(Job job, boolean onCancelling, Function1 handler, int mask) {
            if ((mask & 1) != 0) {
                onCancelling = false;
            }
            boolean invokeImmediately = (mask & 2) != 0;
            return job.invokeOnCompletionWithOptions(onCancelling, invokeImmediately, handler);
        }
    }

    final class JobKey implements CoroutineContext.Key<Job> {
        /**
         * Single shared key under which a Job is stored in and looked up from a CoroutineContext.
         */
        public static final JobKey INSTANCE = new JobKey();
    }

    ChildHandle attachChild(ChildJob child);

    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    Job getParent();

    DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler);

    DisposableHandle invokeOnCompletionWithOptions(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    boolean isCancelled();

    boolean isCompleted();

    boolean start();

    Object join(kotlin.coroutines.Continuation<? super Unit> continuation);
}
