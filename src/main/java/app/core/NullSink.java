/*
 * Byte sink whose write skips byteCount bytes of the source buffer, so they are consumed without
 * being stored; close and flush do nothing and timeout is SinkTimeout.NONE.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * A sink that discards everything written to it.
 */
public final class NullSink implements ByteSink {
    @Override
    public final void write(DataBuffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        source.skip(byteCount);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }
}
