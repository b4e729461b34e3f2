/*
 * Unchecked exception for authentication failures; its four constructors pass an optional message
 * and cause straight to RuntimeException, and AuthExpiredException extends it.
 */
package de.rendavia.mobileapi.exception.oauth;

public class AuthException extends RuntimeException {

    public AuthException() {
    }

    public AuthException(String message) {
        super(message);
    }

    public AuthException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public AuthException(Throwable throwable) {
        super(throwable);
    }
}
