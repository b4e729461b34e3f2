/*
 * Wraps a ByteSink so that every write, flush and close on the delegate runs between enter and
 * exit calls on a TimeoutWatcher. A write is cut into chunks along the source buffer's segment
 * boundaries, and each chunk gets its own timing window. exit reports whether the deadline passed.
 * If it did, an IOException is wrapped in a timeout exception, and a call that completed still
 * ends in one. Checked exceptions leave the overridden methods through the private rethrow helper.
 */
package app.core;

import java.io.IOException;
import kotlin.Unit;

public final class AsyncTimeoutSink implements ByteSink {
    /**
     * Brackets every delegated call and is also what timeout() returns, so deadlines set through
     * that accessor apply to the calls bracketed here.
     */
    public final TimeoutWatcher timeout;
    public final ByteSink sink;

    public AsyncTimeoutSink(SocketTimeoutHandler asyncTimeout, StreamSink delegate) {
        this.timeout = asyncTimeout;
        this.sink = delegate;
    }

    /**
     * Splits byteCount bytes of source into chunks and hands each to the delegate under its own
     * timing window, so a large write is not timed as one call.
     */
    @Override
    public final void write(SegmentBuffer source, long byteCount) {
        try {
            // Checks byteCount against source.size before any bytes are passed on.
            BufferUtilsKt.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                // write at most 64 KiB per timed chunk, ending on a segment boundary
                long toWrite = 0;
                BufferSegment segment = source.head;
                while (true) {
                    // The limit is tested before a segment is added, so the last segment can push
                    // a chunk past 65536; segments of 60000 and 8192 bytes give a chunk of 68192.
                    // With 8192-byte segments and byteCount 100000, the chunks are 65536 and then
                    // 34464.
                    if (toWrite >= 65536) {
                        break;
                    }
                    toWrite += (long) (segment.limit - segment.pos);
                    // Clamping to byteCount keeps the final chunk from reaching into bytes the
                    // caller did not ask to write.
                    if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                    } else {
                        segment = segment.next;
                    }
                }
                ByteSink sink = this.sink;
                TimeoutWatcher timeout = this.timeout;
                // Starts the timing window for this chunk only; each path below calls exit.
                timeout.enter();
                try {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        sink.write(source, toWrite);
                        Unit done = Unit.INSTANCE;
                    } catch (IOException e) {
                        // If exit reports that the deadline passed, the IOException becomes the
                        // cause of a timeout exception; otherwise it propagates unchanged.
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    // Any failure, runtime errors included, calls exit before it is rethrown, so
                    // the watcher is not left entered.
                    timeout.exit();
                    throw th;
                }
                // A chunk that completed but outlasted its deadline is still reported as a
                // timeout, with no cause.
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
                // A chunk is subtracted only after it succeeds; a byteCount of zero skips the loop
                // and never enters the watcher.
                byteCount -= toWrite;
            }
        } catch (Throwable undeclared) {
            // rethrow always throws, so the outer throw is never reached.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final TimeoutSpec timeout() {
        return this.timeout;
    }

    /**
     * Closes the delegate inside the same enter/exit bracket as write, so a slow close also ends
     * in a timeout exception.
     */
    @Override
    public final void close() {
        try {
            ByteSink sink = this.sink;
            TimeoutWatcher timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    sink.close();
                    Unit done = Unit.INSTANCE;
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable th) {
                timeout.exit();
                throw th;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Flushes the delegate inside the same bracket; a flush that outlasts the deadline raises a
     * timeout exception even when it finished.
     */
    @Override
    public final void flush() {
        try {
            ByteSink sink = this.sink;
            TimeoutWatcher timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    sink.flush();
                    Unit done = Unit.INSTANCE;
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable th) {
                timeout.exit();
                throw th;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        return "AsyncTimeout.sink(" + this.sink + ')';
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged,
        // whatever its type.
        throw (T) thrown;
    }
}
