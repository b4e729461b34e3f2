/*
 * Unchecked exception; when given a cause, its message is that cause's toString.
 */
package de.rendavia.mobileapi.exception;

public final class NotFoundException extends RuntimeException {
    public NotFoundException() {
        super((Throwable) null);
    }

    public NotFoundException(Throwable cause) {
        super(cause);
    }
}
