/*
 * Unchecked, subclassable exception that always carries the message "Not implemented yet."
 */
package de.rendavia.mobileapi.exception;

public class NotImplementedYetException extends RuntimeException {
    public NotImplementedYetException() {
        super("Not implemented yet.");
    }
}
