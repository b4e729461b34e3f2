/*
 * Completion handler for an engine Job that cancels the held request however the job ends.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ExceptionsKt;

public final class EngineJobCancelListener extends Lambda implements Function1 {
    public final EngineRequest request;

    public EngineJobCancelListener(NoRetryPolicy policy) {
        super(1);
        this.request = policy;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        EngineRequest request = this.request;
        // A non-null cause means the job failed, so the request is cancelled with a
        // CancellationException carrying that cause. Null means normal completion and gets a plain
        // cancel.
        if (th != null) {
            RequestLifecycleLogging.logger.trace("Cancelling request because engine Job failed with error: " + th);
            request.cancelWith(ExceptionsKt.CancellationException("Engine failed", th));
        } else {
            RequestLifecycleLogging.logger.trace("Cancelling request because engine Job completed");
            request.cancel();
        }
        return Unit.INSTANCE;
    }
}
