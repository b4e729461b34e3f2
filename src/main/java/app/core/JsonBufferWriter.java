/*
 * Appends JSON text into a growable char array, with length marking how many chars are valid.
 * Every write reserves room through ensureCapacity before copying, and writeQuoted adds quotes and
 * escapes. toString copies out the valid prefix, and recycle offers the array to a shared pool.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class JsonBufferWriter implements JsonSink {

    /**
     * Holds the output so far in indices 0 to length-1; anything past length is spare room.
     */
    public char[] buffer;
    public int length;

    @Override
    public final void writeChar(final char c) {
        // Reserves one slot past length before storing the char and advancing length.
        this.ensureCapacity(this.length, 1);
        this.buffer[this.length++] = c;
    }

    @Override
    public final void writeQuoted(final String s) {
        Intrinsics.checkNotNullParameter(s, "text");
        // Reserves the text length plus two for the quotes, which is enough for the fast path
        // where nothing needs escaping.
        this.ensureCapacity(this.length, s.length() + 2);
        final char[] buffer = this.buffer;
        final int length = this.length;
        final int start = length + 1;
        buffer[length] = '\"';
        final int length2 = s.length();
        // Copies the whole text first, then scans the copy. For 3 unmarked chars written at length
        // 0, the opening quote lands at 0, the text at 1 to 3 and the closing quote at 4, leaving
        // length at 5.
        s.getChars(0, length2, buffer, start);
        final int end = length2 + start;
        for (int pos = start; pos < end; pos++) {
            final char c = buffer[pos];
            final byte[] markers = JsonEscapes.ESCAPE_MARKERS;
            // A char is escaped only if it falls inside the marker table and its entry is
            // non-zero; chars beyond the table pass through unchanged.
            if (c < markers.length && markers[c] != 0) {
                // Slow path: rewrite the rest of the text with escapes from the first marked character on
                final int textLength = s.length();
                // Restarts from the same char in the source string and overwrites the copy from
                // pos onward, since escapes make the output longer than the fast-path copy.
                for (int i = pos - start; i < textLength; i++) {
                    // Reserves two chars on each step, enough for a plain char or a backslash
                    // escape; longer escape strings reserve their own length below.
                    this.ensureCapacity(pos, 2);
                    final char char1 = s.charAt(i);
                    final byte[] markers2 = JsonEscapes.ESCAPE_MARKERS;
                    if (char1 < markers2.length) {
                        final byte marker = markers2[char1];
                        if (marker != 0) {
                            // Marker 1 takes the replacement from the escape string table. Any
                            // other non-zero marker is written as a backslash followed by the
                            // marker value as a char.
                            if (marker == 1) {
                                final String escaped = JsonEscapes.ESCAPE_STRINGS[char1];
                                Intrinsics.checkNotNull(escaped);
                                this.ensureCapacity(pos, escaped.length());
                                final char[] buffer2 = this.buffer;
                                escaped.getChars(0, escaped.length(), buffer2, pos);
                                pos = this.length = escaped.length() + pos;
                            }
                            else {
                                final char[] buffer2 = this.buffer;
                                buffer2[pos] = '\\';
                                buffer2[pos + 1] = (char) marker;
                                pos += 2;
                                this.length = pos;
                            }
                            continue;
                        }
                    }
                    this.buffer[pos++] = char1;
                }
                // Closes the quote after the escaped text and sets length just past it.
                this.ensureCapacity(pos, 1);
                this.buffer[pos] = '\"';
                this.length = pos + 1;
                return;
            }
        }
        buffer[end] = '\"';
        this.length = end + 1;
    }

    @Override
    public final void writeLong(final long n) {
        // Writes decimal text via String.valueOf, so -42 becomes the three chars -42.
        this.write(String.valueOf(n));
    }

    @Override
    public final void write(final String s) {
        Intrinsics.checkNotNullParameter(s, "text");
        final int length = s.length();
        // Empty text writes nothing and leaves the buffer untouched.
        if (length == 0) {
            return;
        }
        this.ensureCapacity(this.length, length);
        final char[] buffer = this.buffer;
        s.getChars(0, s.length(), buffer, this.length);
        this.length += length;
    }

    public final void ensureCapacity(final int oldSize, final int additional) {
        // Grows when the array is not strictly larger than the needed size, to the larger of twice
        // oldSize and the needed size. With a 16-char array, oldSize 10 and 6 more chars, 16 is
        // not above 16, so the array grows to 20.
        final int newSize = additional + oldSize;
        final char[] buffer = this.buffer;
        if (buffer.length <= newSize) {
            final int doubled = oldSize * 2;
            final char[] buffer2 = Arrays.copyOf(buffer, newSize < doubled ? doubled : newSize);
            Intrinsics.checkNotNullExpressionValue(buffer2, "copyOf(this, newSize)");
            this.buffer = buffer2;
        }
    }

    // Hands the buffer back to the shared pool while the pool stays under its size limit
    public final void recycle() {
        final ArrayPool pool = CharArrayPools.CHAR_ARRAY_POOL;
        final char[] buffer = this.buffer;
        Intrinsics.checkNotNullParameter(buffer, "array");
        synchronized (pool) {
            final int total = pool.charsTotal;
            // The sum includes this array's length and is tested with strict less-than. When the
            // test fails, nothing is queued and charsTotal is left as it was.
            if (buffer.length + total < PoolSizes.MAX_CHARS_IN_POOL) {
                pool.charsTotal = total + buffer.length;
                ((ArrayQueue) pool.arrays).addLast(buffer);
            }
        }
    }

    @Override
    public final String toString() {
        // Copies only the valid prefix, so spare capacity never shows in the output.
        return new String(this.buffer, 0, this.length);
    }
}
