package de.rendavia.mobileapi.exception.process;

/**
 * This exception indicates a failed process state.
 */
public class StateException extends RuntimeException {

    /**
     * Public Constructor.
     */
    public StateException() {
    }

    /**
     * Creates a new failed state exception with given message.
     *
     * @param message the error message.
     */
    public StateException(String message) {
        // The message is returned by getMessage(); the no-argument constructor leaves it null.
        super(message);
    }
}
