/*
 * Splits written characters into lines. Each newline, flush or close ends the current line and
 * empties the buffer, and newline characters themselves are never stored.
 */
package app.core;

import java.io.Writer;

public final class LineBufferingWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    public final void flushLine() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            // The completed line is built but not passed on
            sb.toString();
            // Deleting the contents keeps the builder's capacity, so the next line reuses the same
            // storage.
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void write(char[] cArr, int offset, int length) {
        // Only the range from offset to offset + length is read. Characters outside that range are
        // ignored.
        for (int index = 0; index < length; index++) {
            char c = cArr[offset + index];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
