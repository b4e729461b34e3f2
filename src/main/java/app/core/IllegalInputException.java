/*
 * An IllegalArgumentException that carries only a message, so handlers for
 * IllegalArgumentException also catch it.
 */
package app.core;

public final class IllegalInputException extends IllegalArgumentException {

    public IllegalInputException(String message) {
        super(message);
    }
}
