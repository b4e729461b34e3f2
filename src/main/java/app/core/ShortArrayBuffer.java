/*
 * A growable short buffer in which only the first size entries count. copy returns exactly those
 * entries, and ensureCapacity grows the array when needed.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ShortArrayBuffer extends AbstractBuffer<short[]> {
    public short[] data;
    public int size;

    @Override
    public final Object copy() {
        short[] copied = Arrays.copyOf(this.data, this.size);
        Intrinsics.checkNotNullExpressionValue(copied, "copyOf(this, newSize)");
        return copied;
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        short[] current = this.data;
        if (current.length < minCapacity) {
            // Doubles the length, or jumps straight to minCapacity when doubling is not enough. A
            // length of 4 asked for 6 becomes 8, and asked for 20 becomes 20.
            int length = current.length * 2;
            if (minCapacity >= length) {
                length = minCapacity;
            }
            short[] grown = Arrays.copyOf(current, length);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
            this.data = grown;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
