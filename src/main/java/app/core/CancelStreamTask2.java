/*
 * Runs once to cancel a stream. It sends a stream reset with the CANCEL code through the
 * connection's frame writer, then removes the stream id from the connection's pending push streams
 * while holding the connection's lock.
 */
package app.core;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CancelStreamTask2 extends NamedTask {
    public final StreamConnection connection;
    public final int streamId;
    public final List requestHeaders;

    public CancelStreamTask2(String str, StreamConnection streamConnection, int i, List list) {
        super(str, true);
        this.connection = streamConnection;
        this.streamId = i;
        this.requestHeaders = list;
    }

    @Override
    public final long runOnce() {
        this.connection.pushHandler.getClass();
        Intrinsics.checkNotNullParameter(this.requestHeaders, "requestHeaders");
        try {
            // Keeps the IOException handler below valid for the compiler
            if (false) {
                throw (IOException) null;
            }
            // The reset is written before the bookkeeping change. An IOException from the write
            // skips the removal, and the method still returns -1.
            this.connection.frameWriter.resetStream(this.streamId, StreamErrorCode.CANCEL);
            synchronized (this.connection) {
                this.connection.pendingPushStreams.remove(Integer.valueOf(this.streamId));
            }
        } catch (IOException e) {
        }
        return -1L;
    }
}
