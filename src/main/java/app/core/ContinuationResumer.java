/*
 * Passes a job's final outcome to a TaskCompletionSource once the job reaches a final state. When
 * invoked, it reads the job's state and completes the source with a failure wrapping the exception
 * if the job ended exceptionally, or with a success wrapping the state otherwise.
 */
package app.core;

import kotlin.Unit;
import kotlin.ResultKt;

public final class ContinuationResumer<T> extends JobCancellingNode {
    public final TaskCompletionSource<T> continuation;

    public ContinuationResumer(JobImpl.ContinuationSource continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object cause) {
        this.onCancelled((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        // The cause argument is not used here; the outcome comes from the job's own state.
        final Object state = this.getJob().getState();
        if (state instanceof CompletedExceptionally) {
            this.continuation.complete(ResultKt.createFailure(((CompletedExceptionally) state).cause));
        } else {
            this.continuation.complete(DimensionUtils.success(state));
        }
    }
}
