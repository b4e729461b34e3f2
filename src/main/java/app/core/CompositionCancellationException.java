/*
 * A CancellationException with a fixed message whose fillInStackTrace leaves an empty stack trace,
 * so no frames are kept for it.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class CompositionCancellationException extends CancellationException {
    public CompositionCancellationException() {
        super("The coroutine scope left the composition");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
