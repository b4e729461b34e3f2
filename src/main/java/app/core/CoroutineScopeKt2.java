/*
 * Helpers over coroutine contexts. They cancel or check the Job in a CoroutineScopeHolder's
 * context, build a ContextScope from a context, and run a block in a child scope tied to the
 * caller's continuation.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeKt2 {

    /**
     * Cancels through the context's Job. A context with no Job cannot be cancelled this way, so
     * the method throws IllegalStateException instead.
     */
    public static final void cancelScope(CoroutineScopeHolder scope, CancellationException cancellationException) {
        Job job = scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
    }

    /**
     * Throws CancellationException when the context's Job is no longer active. It returns normally
     * otherwise, and also when the context has no Job.
     */
    public static final void checkActive(CoroutineScopeHolder scope) {
        JobKt.ensureActive(scope.getCoroutineContext());
    }

    public static final CoroutineScope coroutineScopeOf(CoroutineContext context) {
        // Only a context lacking a Job gets a new Job added before it
        // is wrapped.
        if (context.get(Job.Key) == null) {
            context = context.plus(JobKt.Job((Job) null));
        }
        return new ContextScope(context);
    }

    public static final boolean isScopeActive(CoroutineScopeHolder scope) {
        Job job = scope.getCoroutineContext().get(Job.Key);
        // With no Job the scope counts as active. Otherwise the Job's isActive() decides.
        return job != null ? job.isActive() : true;
    }

    /**
     * Elements of the given context replace those with the same key, so passing a Job here gives
     * the new scope that Job instead of the holder's.
     */
    public static final CoroutineScope scopeWith(CoroutineScopeHolder scope, CoroutineContext context) {
        return new ContextScope(scope.getCoroutineContext().plus(context));
    }

    /**
     * Starts the block right away on the calling thread, inside a ScopeCoroutine that shares the
     * caller's context and resumes the caller's continuation. The return value is the block's
     * result, or COROUTINE_SUSPENDED if the block suspended.
     */
    public static final <R> Object runScoped(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> function2, Continuation<? super R> continuation) {
        ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        Object result = UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, function2);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
