package de.rendavia.mobility.auth.api;

import io.ktor.client.plugins.ResponseException;

/**
 * Default auth exception.
 */
public final class AuthException extends RuntimeException {

    /**
     * Constructor.
     * @param exception the cause exception.
     */
    public AuthException(final ResponseException exception) {
        // The message is always "UserToken refresh failed", so the detail lives only in the cause.
        super("UserToken refresh failed", exception);
    }

    /**
     * Constructor.
     * @param message the exception message.
     */
    public AuthException(final String message) {
        // Unchecked, unlike AuthorizationException and its subclasses, which extend Throwable.
        super(message);
    }

    /**
     * Constructor.
     * @param message the exception message.
     * @param cause the cause exception.
     */
    public AuthException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
