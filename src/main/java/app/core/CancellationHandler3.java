/*
 * A completion callback that copies a job's final throwable onto the job's future `b`. A null
 * throwable requires `b` to be done already and throws IllegalArgumentException otherwise. A
 * CancellationException cancels `b` with interruption. Any other error completes `b` through `k`,
 * using the error's cause when it has one.
 */
package app.core;

import kotlin.Unit;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CancellationHandler3 extends Lambda implements Function1
{
    public final tl4<Object> continuation;

    public CancellationHandler3(tl4<Object> job)
    {
        super(1);
        this.continuation = job;
    }

    @Override
    public final Object invoke(Object obj)
    {
        Throwable error = (Throwable) obj;
        tl4<Object> job = this.continuation;
        if (error == null) {
            if (!job.b.isDone()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else if (error instanceof CancellationException) {
            job.b.cancel(true);
        } else {
            eh8<Object> future = job.b;
            Throwable cause = error.getCause();
            future.k(cause != null ? cause : error);
        }
        return Unit.INSTANCE;
    }
}
