/*
 * Runs as a scope coroutine with a time limit in milliseconds and, when invoked as a Runnable,
 * cancels itself with a TimeoutCancellation. The message is the label of the context's delay
 * implementation when it offers one, otherwise a default naming the limit; nameString adds the
 * limit to the coroutine's name.
 */
package app.core;

import kotlin.time.DurationUnit;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class TimeLimitCoroutine<U, T extends U> extends ScopeCoroutine<T> implements Runnable {
    public final long timeMillis;

    public TimeLimitCoroutine(long timeMillis, _a_______________________________ continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = timeMillis;
    }

    // Runs when the time limit has elapsed and cancels this coroutine with a timeout.
    @Override
    public final void run() {
        String message;
        DelayedDispatcher delay = DelayKt.getDelay(this.context);
        // Only a delay that implements Labeled can supply a custom message.
        Labeled labeled = delay instanceof Labeled ? (Labeled) delay : null;
        long timeMillis = this.timeMillis;
        if (labeled != null) {
            int precision = Duration2.DEFAULT_PRECISION;
            AppContext.delayFor(timeMillis, DurationUnit.MILLISECONDS);
            message = labeled.getLabel();
            if (message == null) {
                // Example: with timeMillis 500 and no label the message is Timed out waiting for
                // 500 ms.
                message = "Timed out waiting for " + timeMillis + " ms";
            }
        } else {
            message = "Timed out waiting for " + timeMillis + " ms";
        }
        cancelWith(new TimeoutCancellation(message, this));
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
    }
}
