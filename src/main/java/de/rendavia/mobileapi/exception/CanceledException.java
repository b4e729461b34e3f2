package de.rendavia.mobileapi.exception;

/**
 * Unchecked, so callers need not declare it; it carries no message.
 */
public class CanceledException extends RuntimeException {

    /**
     * Public constructor. A exception which indicates that user canceled the action interactively.
     */
    public CanceledException() {
    }
}
