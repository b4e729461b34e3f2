/*
 * Suspends a coroutine until a Play services Task finishes, then resumes it with the task's
 * outcome. a wraps the continuation in f48, registers three listeners on the task and returns
 * whatever safeContinuation.a() yields. Whichever listener fires completes that same wrapped
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import com.google.android.gms.tasks.OnCanceledListener;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ht3
{
    public static final <T> Object a(final Task<T> task, final kotlin.coroutines.Continuation<? super T> continuation) {
        final f48 safeContinuation = new f48<>(df4.k(continuation));
        // A failure resumes the coroutine with a Result failure holding the task's exception.
        task.c(new com.google.android.gms.tasks.OnCompleteListener() {
            @Override
            public final void a(final Exception exception) {
                final kotlin.Result.Failure failure = ResultKt.createFailure(exception);
                ((kotlin.coroutines.Continuation)safeContinuation).q(failure);
            }
        });
        final class ResumeWithValue extends Lambda implements Function1
        {
            public ResumeWithValue() {
                super(1);
            }
            
            @Override
            public final Object L(final Object value) {
                ((kotlin.coroutines.Continuation)safeContinuation).q(value);
                return Unit.INSTANCE;
            }
        }
        // A success value is passed on unchanged as the resume value.
        task.d((new ResumeWithValue())::L);
        // Cancellation resumes with a failure holding a new CancellationException, so the caller
        // sees cancellation as an exception.
        task.a(new OnCanceledListener() {
            @Override
            public final void a() {
                final kotlin.Result.Failure failure = ResultKt.createFailure(new CancellationException());
                ((kotlin.coroutines.Continuation)safeContinuation).q(failure);
            }
        });
        final Object result = safeContinuation.a();
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
