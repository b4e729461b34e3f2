/*
 * Immutable holder for one throwable that describes a failure.
 */
package app.core;

public final class FailureResult {
    public final Throwable throwable;

    public FailureResult(Throwable throwable) {
        this.throwable = throwable;
    }
}
