/*
 * Closeable source that reads up to a given byte count into a buffer and exposes a timeout.
 */
package app.core;

import java.io.Closeable;
import java.nio.Buffer;

public interface StreamSource2 extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
