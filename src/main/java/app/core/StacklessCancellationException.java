/*
 * CancellationException whose fillInStackTrace records an empty stack trace, so no frames are
 * captured when it is created.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {
    public StacklessCancellationException(String message) {
        super(message);
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
