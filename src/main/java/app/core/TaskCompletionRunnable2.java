/*
 * Runnable whose kind picks one of three jobs: kind 0 completes a suspended continuation from a
 * finished ListenableFuture, kind 1 passes a Task to the listener of a dispatcher, and any other
 * kind resumes a continuation undispatched with Unit on the dispatcher held in first. The
 * two-argument constructor always builds kind 0.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.ResultKt;

public final class TaskCompletionRunnable2
implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCompletionRunnable2(int kind, Object object2, Object object3) {
        this.kind = kind;
        this.first = object2;
        this.second = object3;
    }

    public TaskCompletionRunnable2(CancellableContinuation suspendedContinuation, ListenableFuture settableResultFuture) {
        this.kind = 0;
        this.second = suspendedContinuation;
        this.first = settableResultFuture;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Object object2 = this.second;
                ((CancellableContinuation)object2).resumeUndispatched((CoroutineDispatcher)this.first, Unit.INSTANCE);
                return;
            }
            case 1: {
                TaskCompletionDispatcher taskHolder = (TaskCompletionDispatcher)this.first;
                // The listener is read and called while the holder's lock is held, so the null
                // check and the call use the same listener.
                synchronized (taskHolder.lock) {
                    CompletionListener2 listener = taskHolder.listener;
                    if (listener != null) {
                        listener.onComplete((Task)this.second);
                    }
                }
                return;
            }
            // Kind 0 leaves the switch and runs the future-completion code below it.
            case 0: 
        }
        Object continuation = this.second;
        try {
            Object obj = ((ListenableFuture)this.first).get();
            ((CancellableContinuation)continuation).resumeWith(obj);
        }
        catch (Throwable throwable) {
            // A wrapped failure is unwrapped to its cause, falling back to the throwable itself
            // when there is no cause.
            Throwable throwable2 = throwable.getCause();
            if (throwable2 == null) {
                throwable2 = throwable;
            }
            // Cancellation of the future cancels the continuation instead of resuming it with a
            // failure.
            if (throwable instanceof CancellationException) {
                ((CancellableContinuation)continuation).cancel(throwable2);
                return;
            }
            ((CancellableContinuation)continuation).resumeWith(ResultKt.createFailure(throwable2));
            return;
        }
    }
}
