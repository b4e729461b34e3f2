package de.rendavia.mobility.auth.api;

/**
 * The auth response is invalid.
 */
public final class InvalidAuthResponseException extends AuthorizationException {

    /**
     * Constructor.
     * @param message the exception message.
     */
    public InvalidAuthResponseException(final String message) {
        // Its parent extends Throwable, not Exception, so catch (Exception) does not catch it.
        super(message);
    }
}
