/*
 * Extends SuspendableValue with separate boolean-returning callbacks for an error and for a
 * result.
 */
package app.core;

public interface ResultObserver<T> extends SuspendableValue<T> {
    boolean handleError(Throwable error);

    boolean handleResult(T value);
}
