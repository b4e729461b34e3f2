package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

public final class ht3
{
    /**
     * Suspends until the task ends: a failure resumes with its exception, a success with its
     * value, and a cancel with CancellationException.
     */
    public static final <T> Object a(final Task<T> task, final io1<? super T> continuation) {
        final f48 safeContinuation = new f48<>(df4.k(continuation));
        task.c(new rh6() {
            @Override
            public final void a(final Exception exception) {
                final my7.a failure = mp0.O(exception);
                ((io1)safeContinuation).q(failure);
            }
        });
        final class ResumeWithValue extends i05 implements pm3
        {
            public ResumeWithValue() {
                super(1);
            }
            
            @Override
            public final Object L(final Object value) {
                ((io1)safeContinuation).q(value);
                return rba.a;
            }
        }
        task.d((new ResumeWithValue())::L);
        task.a(new jh6() {
            @Override
            public final void a() {
                final my7.a failure = mp0.O(new CancellationException());
                ((io1)safeContinuation).q(failure);
            }
        });
        // The result comes from safeContinuation.a(); the three listeners above are the only paths
        // that resume it.
        final Object result = safeContinuation.a();
        final vp1 suspended = vp1.COROUTINE_SUSPENDED;
        return result;
    }
}
