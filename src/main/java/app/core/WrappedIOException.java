/*
 * IOException that only wraps another throwable as its cause.
 */
package app.core;

import java.io.IOException;

public final class WrappedIOException extends IOException {

    public WrappedIOException(Throwable cause) {
        super(cause);
    }
}
