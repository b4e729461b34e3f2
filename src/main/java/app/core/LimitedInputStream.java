package app.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an {@link InputStream} and reports a large {@link #available()} count until the end of the
 * wrapped stream has been reached, and {@code 0} after that.
 */
public final class LimitedInputStream extends InputStream {

    public final InputStream wrapped;
    /**
     * Starts at 2^30 (1073741824) and never counts down per byte. It drops to 0 only once a read
     * returns -1.
     */
    public int remaining;

    public LimitedInputStream(InputStream inputStream) {
        wrapped = inputStream;
        remaining = 1 << 30;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int n = wrapped.read(b, off, len);
        if (n == -1) remaining = 0;
        return n;
    }

    /**
     * Skipping never updates remaining, even if it reaches the end of the stream.
     */
    @Override
    public final long skip(long n) throws IOException {
        return wrapped.skip(n);
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final int read() throws IOException {
        int b = wrapped.read();
        if (b == -1) remaining = 0;
        return b;
    }

    @Override
    public final int read(byte[] b) throws IOException {
       int n = wrapped.read(b);
        if (n == -1) remaining = 0;
        return n;
    }

    @Override
    public final void close() throws IOException {
        wrapped.close();
    }
}
