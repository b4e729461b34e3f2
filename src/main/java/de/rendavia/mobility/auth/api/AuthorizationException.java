package de.rendavia.mobility.auth.api;

/**
 * Auth exceptions.
 */
public abstract class AuthorizationException extends Throwable {

    public AuthorizationException() {
        // The cast picks Throwable(String); a bare null would match Throwable(Throwable) too and
        // not compile.
        super((String) null);
    }

    /**
     * Constructor.
     * @param message the exception message.
     */
    public AuthorizationException(final String message) {
        super(message);
    }
}
