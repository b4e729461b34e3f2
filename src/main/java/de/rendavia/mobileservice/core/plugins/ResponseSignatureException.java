package de.rendavia.mobileservice.core.plugins;

/**
 * Thrown when a response signature is invalid.
 */
public final class ResponseSignatureException extends RuntimeException {

    /**
     * Ctor.
     * @param message the exception message.
     */
    public ResponseSignatureException(final String message) {
        // Unchecked, so callers do not have to declare it.
        super(message);
    }

    public ResponseSignatureException(final String message, final int flags) {
        super(message);
    }
}
