/*
 * Wraps a StreamSource2 so that each read and close is bracketed by calls on the shared vr object.
 * h() is called before delegating, and i() is checked after the delegate returns or fails. When
 * i() is true, the exception returned by j() is thrown in place of the normal outcome. Checked
 * exceptions leave through sneakyThrow without being declared.
 */
package app.core;

import kotlin.Unit;

import java.io.Closeable;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;

public final class TimeoutSource implements StreamSource2 {
    public final vr timeout;
    public final StreamSource2 source;

    /**
     * The handler is stored as vr and the delegate as StreamSource2, so SocketTimeoutHandler must
     * extend vr and InputStreamSource must implement StreamSource2.
     */
    public TimeoutSource(SocketTimeoutHandler socketTimeoutHandler, InputStreamSource delegateLegacy) {
        this.timeout = socketTimeoutHandler;
        this.source = delegateLegacy;
    }

    @Override  // java.io.Closeable
    public final void close() {
        try {
            Closeable streamSource = this.source;
            vr timeout = this.timeout;
            timeout.h();
            try {
                try {
                    streamSource.close();
                    Unit unit = Unit.INSTANCE;
                } catch (IOException e) {
                    // When i() is false the IOException is rethrown unchanged; when it is true the
                    // exception from j(e) is thrown instead, with the original passed in.
                    if (!timeout.i()) {
                        throw e;
                    }
                    throw timeout.j(e);
                }
            } catch (Throwable e) {
                timeout.i();
                throw e;
            }
            // A close that succeeds still ends in an exception when i() returns true; j gets null
            // because there is no underlying cause.
            if (timeout.i()) {
                throw timeout.j(null);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final dy9 timeout() {
        // Returns the same object that read and close call h, i and j on, typed as dy9.
        return this.timeout;
    }

    public final String toString() {
        return "AsyncTimeout.source(" + this.source + ")";
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            // A null sink throws here, before h() runs or the delegate is touched.
            Intrinsics.checkNotNullParameter(sink, "sink");
            StreamSource2 streamSource = this.source;
            vr timeout = this.timeout;
            timeout.h();
            long bytesRead;
            try {
                try {
                    // the source may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // The delegate's byte count is returned unchanged, whatever value it uses to
                    // signal the end of data.
                    bytesRead = streamSource.read(sink, byteCount);
                } catch (IOException e) {
                    if (!timeout.i()) {
                        throw e;
                    }
                    throw timeout.j(e);
                }
            } catch (Throwable e) {
                timeout.i();
                throw e;
            }
            // As in close, a read that succeeds is still turned into the exception from j(null)
            // when i() returns true.
            if (timeout.i()) {
                throw timeout.j(null);
            }
            return bytesRead;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
