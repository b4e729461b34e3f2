/*
 * Checked exception that carries only a message, with no cause.
 */
package app.core;

public final class LoadException extends Exception {

    public LoadException(String message) {
        super(message);
    }

}
