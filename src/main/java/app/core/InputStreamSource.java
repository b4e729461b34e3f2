/*
 * Adapts a blocking InputStream to the StreamSource2 interface. read checks the timeout, then
 * reads from the stream into tail.a and adds the number of bytes read to tail.c and sink.b. close
 * closes the stream. Checked IOExceptions leave read through the rethrow helper, since read
 * declares none.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;

public final class InputStreamSource implements StreamSource2 {
    public final InputStream input;

    public final SourceTimeout timeout;

    public InputStreamSource(InputStream input, SourceTimeout timeout) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public SourceTimeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        this.input.close();
    }

    public String toString() {
        return "source(" + this.input + ')';
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // A zero count returns at once without touching the stream or the timeout.
        if (byteCount == 0L) {
            return 0L;
        }
        if (byteCount < 0) {
            throw new IllegalArgumentException(HtmlTemplates.concatWithLong("byteCount < 0: ", byteCount).toString());
        }
        try {
            this.timeout.throwIfReached();
            aa8 tail = sink.m0(1);
            // The copy is capped at 8192 minus tail.c; with byteCount 10000 and tail.c 100, at
            // most 8092 bytes are read.
            int maxToCopy = (int) Math.min(byteCount, 8192 - tail.c);
            int bytesRead = this.input.read(tail.a, tail.c, maxToCopy);
            if (bytesRead == -1) {
                if (tail.b == tail.c) {
                    sink.a = tail.a();
                    ca8.a(tail);
                }
                return -1L;
            }
            tail.c += bytesRead;
            sink.b += bytesRead;
            return bytesRead;
        } catch (AssertionError e) {
            // Only AssertionErrors that FloatUtils.isIoAssertion accepts become IOExceptions;
            // others propagate unchanged.
            if (FloatUtils.isIoAssertion(e)) {
                throw new IOException(e);
            }
            throw e;
        }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type variable is erased, so any Throwable, checked ones included, is thrown
     * as is without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
