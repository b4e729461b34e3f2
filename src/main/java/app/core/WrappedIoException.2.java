/*
 * Unchecked wrapper that carries an IOException as its cause and in two fields, one of them
 * reassignable.
 */
package app.core;

import java.io.IOException;

public final class WrappedIoException extends RuntimeException {
    public IOException ioCause;
    public final IOException originalCause;

    public WrappedIoException(IOException ioException) {
        super(ioException);
        this.originalCause = ioException;
        this.ioCause = ioException;
    }
}
