/*
 * Unchecked exception with message-only, message-and-cause, and cause-only constructors.
 */
package app.core;

public final class StorageException extends RuntimeException {

    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable t) {
        super(message, t);
    }

    public StorageException(Throwable t) {
        super(t);
    }

}
