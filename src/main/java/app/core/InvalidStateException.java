/*
 * An IllegalStateException subclass built from a message only, with no cause.
 */
package app.core;

public final class InvalidStateException extends IllegalStateException {
    public InvalidStateException(String message) {
        super(message);
    }
}
