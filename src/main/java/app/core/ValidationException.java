/*
 * Unchecked exception that carries only a message.
 */
package app.core;

public final class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message);
    }

}
