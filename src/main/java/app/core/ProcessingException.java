/*
 * A checked exception with the four usual constructors: none, message, message with cause, and
 * cause alone.
 */
package app.core;

public final class ProcessingException extends Exception {
    public ProcessingException() {
    }

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
