/*
 * Provides one shared cancellation exception that records no stack trace, so throwing INSTANCE
 * costs no trace capture.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException2 extends CancellationException {
    public static final StacklessCancellationException2 INSTANCE = new StacklessCancellationException2();

    @Override
    public final Throwable fillInStackTrace() {
        // The array is set to empty in place of the captured frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
