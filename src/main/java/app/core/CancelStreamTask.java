/*
 * Runs once as a Task that abandons a pushed stream. It discards byteCount bytes from the source,
 * sends a CANCEL reset for streamId through the connection's writer, then drops the stream from
 * the connection's stream map.
 */
package app.core;

import java.io.IOException;

public final class CancelStreamTask extends Task {
    public final StreamConnection connection;
    public final int streamId;
    public final SourceBuffer source;
    public final int byteCount;

    public CancelStreamTask(String name, StreamConnection connection, int streamId, SourceBuffer source, int byteCount, boolean last) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final long computeNextDelay() {
        try {
            // discard the pushed data, then cancel the stream
            this.source.skip(this.byteCount);
            this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
            // The stream map is changed only while holding the connection's monitor. An
            // IOException from skip or rstStream jumps past this removal, and -1L is returned on
            // both paths.
            synchronized (this.connection) {
                this.connection.streams.remove(this.streamId);
            }
        } catch (IOException ignored) {
        }
        return -1L;
    }
}
