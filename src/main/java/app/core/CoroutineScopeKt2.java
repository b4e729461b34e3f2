package app.core;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeKt2 {

    /**
     * A context without a Job throws IllegalStateException instead of cancelling nothing.
     */
    public static final void cancelScope(CoroutineScopeHolder scope, CancellationException cancellationException) {
        Job job = scope.getCoroutineContext().get(Job.b.a);
        if (job != null) {
            job.cancel(cancellationException);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
    }

    public static final void checkActive(CoroutineScopeHolder scope) {
        JobKt.ensureActive(scope.getCoroutineContext());
    }

    public static final co1 coroutineScopeOf(CoroutineContext context) {
        // Only a context lacking a Job gets Dispatchers.getDefault() added before it
        // is wrapped.
        if (context.get(Job.b.a) == null) {
            context = context.plus(Dispatchers.getDefault());
        }
        return new co1(context);
    }

    public static final boolean isScopeActive(CoroutineScopeHolder scope) {
        Job job = scope.getCoroutineContext().get(Job.b.a);
        // With no Job the scope counts as active. Otherwise the Job's f() decides.
        return job != null ? job.f() : true;
    }

    public static final co1 scopeWith(CoroutineScopeHolder scope, CoroutineContext context) {
        // The given context is added on top of the scope's own context.
        return new co1(scope.getCoroutineContext().plus(context));
    }

    public static final <R> Object runScoped(Function2<? super CoroutineScopeHolder, ? super Continuation<? super R>, ? extends Object> function2, Continuation<? super R> continuation) {
        ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(continuation, continuation.getContext());
        Object result = f52.Z(scopeCoroutine, scopeCoroutine, function2);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
