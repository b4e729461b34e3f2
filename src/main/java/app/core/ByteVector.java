/*
 * Collects bytes in a growable backing array, where size counts the bytes in use and data may be
 * longer. build returns a copy trimmed to size.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ByteVector extends ArrayBuilder<byte[]> {

    public byte[] data;
    public int size;

    @Override
    public final Object build() {
        byte[] copy = Arrays.copyOf(this.data, this.size);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }

    @Override
    public final void ensureCapacity(int newSize) {
        if (this.data.length < newSize) {
            byte[] current = this.data;
            int doubled = this.data.length * 2;
            // The array grows to the larger of double its length and the requested size; for
            // example length 8 with newSize 10 gives 16, while newSize 20 gives 20.
            byte[] grown = Arrays.copyOf(current, newSize < doubled ? doubled : newSize);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
            this.data = grown;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
