/*
 * Subtype of AuthException for expiry, so a catch of AuthException also catches it; it has no
 * message-only constructor.
 */
package de.rendavia.mobileapi.exception.oauth;

public class AuthExpiredException extends AuthException {

    public AuthExpiredException() {
        super();
    }

    public AuthExpiredException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public AuthExpiredException(Throwable throwable) {
        super(throwable);
    }
}
