package de.rendavia.mobileapi.exception.process;

/**
 * This exception indicates a failure state of a process.
 */
public class FailureStateException extends RuntimeException {

    /**
     * Creates a new failure state exception.
     */
    public FailureStateException() {
    }
}
