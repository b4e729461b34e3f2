/*
 * Holds a shared zero-length big-endian buffer and a copy helper that moves a byte range between
 * buffers using absolute positions. The helper leaves the position and limit of both buffers as
 * they were.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;

public final class ByteBufferUtils {
    /**
     * Zero capacity, so it can be shared as an empty value with nothing to read.
     */
    public static final ByteBuffer EMPTY_BUFFER;

    static {
        ByteBuffer order = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);
        Intrinsics.checkNotNullExpressionValue(order, "order(...)");
        EMPTY_BUFFER = order;
    }

    public static final void copy(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, int position, int length, int destinationPosition) {
        Intrinsics.checkNotNullParameter(byteBuffer2, "destination");
        // The array fast path needs both buffers to be array-backed and writable; arrayOffset is
        // added because a buffer may start partway into its backing array.
        if (byteBuffer.hasArray() && byteBuffer2.hasArray() && !byteBuffer.isReadOnly() && !byteBuffer2.isReadOnly()) {
            // For example, position 4 and length 3 copy source indexes 4 to 6 to
            // destinationPosition onward.
            System.arraycopy(byteBuffer.array(), byteBuffer.arrayOffset() + position, byteBuffer2.array(), byteBuffer2.arrayOffset() + destinationPosition, length);
            return;
        }
        // Duplicates share content but have their own position and limit, so narrowing them here
        // does not move the caller's buffers.
        ByteBuffer duplicate = byteBuffer.duplicate();
        ((Buffer) duplicate).position(position);
        ((Buffer) duplicate).limit(position + length);
        ByteBuffer duplicate2 = byteBuffer2.duplicate();
        ((Buffer) duplicate2).position(destinationPosition);
        // put throws BufferOverflowException when the destination has fewer than length bytes left
        // after destinationPosition.
        duplicate2.put(duplicate);
    }
}
