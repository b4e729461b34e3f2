package de.rendavia.mobileapi.exception.process;

/**
 * This exception will be thrown if the server PROCESS returns an unknown status and it is not possible to create a new process state.
 */
public class UnknownStateException extends RuntimeException {

    /**
     * Public Constructor.
     */
    public UnknownStateException() {
    }

    /**
     * Public Constructor.
     *
     * @param message the error message.
     */
    public UnknownStateException(String message) {
        // The message is returned by getMessage(); the no-argument constructor leaves it null.
        super(message);
    }
}
