/*
 * Destination for writes of a given byte count from a buffer, with flush, close and a timeout.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;
import java.nio.Buffer;

public interface ByteSink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
