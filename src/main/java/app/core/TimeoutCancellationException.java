/*
 * CancellationException signalling a timeout. Its message carries the waited milliseconds; e.g.
 * 500 gives "Timed out waiting for 500 ms".
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public TimeoutCancellationException(long timeMillis) {
        super("Timed out waiting for " + timeMillis + " ms");
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Skips capturing the call stack and installs an empty trace, which keeps construction
        // cheap; a printed trace shows no frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
