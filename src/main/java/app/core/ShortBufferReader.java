/*
 * Reads 16-bit values from a ByteBuffer at positions relative to offset and returns 0 for any
 * index at or past limit; construction creates the shared AppContext if none exists yet.
 */
package app.core;

import java.nio.ByteBuffer;

public class ShortBufferReader {
    public int limit;
    public int offset;
    public ByteBuffer buffer;
    public int version;

    public ShortBufferReader() {
        if (AppContext.instance == null) {
            AppContext.instance = new AppContext();
        }
    }

    public final int readShort(int i) {
        return i < this.limit ? (int) this.buffer.getShort(this.offset + i) : 0;
    }
}
