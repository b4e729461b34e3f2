/*
 * Builder for a growable long array: ensureCapacity enlarges the backing array, and build copies
 * the first size values into a LongArrayWrapper.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class LongListBuilder extends ArrayBuilder {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        long[] copy = Arrays.copyOf(this.values, this.size);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return new LongArrayWrapper(copy);
    }

    @Override
    public final void ensureCapacity(int i) {
        long[] current = this.values;
        if (current.length < i) {
            // The array grows to at least double its old length; for example, length 4 asked for 5
            // becomes 8, while a request above double, such as 20, is used as given.
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            long[] copy = Arrays.copyOf(current, i);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            this.values = copy;
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
