/*
 * Unchecked, subclassable exception that always carries the message "Invalid Credentials".
 */
package de.rendavia.mobileapi.exception;

public class InvalidCredentialsException extends RuntimeException {
    public InvalidCredentialsException() {
        super("Invalid Credentials");
    }
}
