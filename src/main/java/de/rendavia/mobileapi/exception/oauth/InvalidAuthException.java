/*
 * Unchecked exception that extends RuntimeException directly, not AuthException, and can wrap a
 * cause.
 */
package de.rendavia.mobileapi.exception.oauth;

public class InvalidAuthException extends RuntimeException {

    public InvalidAuthException() {
    }

    public InvalidAuthException(final Throwable cause) {
        super(cause);
    }
}
