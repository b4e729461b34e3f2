/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package app.core;

public class ProcessingException2 extends Exception {
    public ProcessingException2(String message) {
        super(message);
    }

    public ProcessingException2(String message, Throwable cause) {
        super(message, cause);
    }
}
