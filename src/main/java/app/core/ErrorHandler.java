/*
 * Declares an error-handling contract: a retry count, reporting a throwable, and mapping a
 * throwable to a HandleResult.
 */
package app.core;

public interface ErrorHandler {

    final class Defaults {
    }

    public abstract int getRetryCount();

    public abstract void report(Throwable throwable);

    public abstract HandleResult mapError(Throwable throwable);
}
