/*
 * Small shared checks for byte buffers: a sentinel for an unset length, range validation that
 * throws on bad offsets, and a byte-by-byte range comparison.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BufferUtilsKt {
    public static final int UNSET_VALUE;

    static {
        new DataBuffer.Cursor();
        // UNSET_VALUE marks a length argument that was not given; resolveOrDefault swaps it for
        // the content's full size.
        UNSET_VALUE = -1234567890;
    }

    public static final int resolveOrDefault(int value, ByteContent content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        return value == UNSET_VALUE ? content.size() : value;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either one is, and comparing size - offset
        // with byteCount avoids overflowing offset + byteCount. Example: size 10, offset 8,
        // byteCount 3 gives 2 < 3 and throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // No bounds check is made: an index outside either array throws
        // ArrayIndexOutOfBoundsException, and a byteCount of 0 or less returns true.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }
}
