/*
 * Grows a short buffer for kotlinx serialization's primitive array building; only the first size
 * slots count, and a copies exactly those into a new zaa.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class ShortArrayWrapperBuilder extends PrimitiveArrayBuilder {

    public short[] buffer;
    public int size;

    @Override
    public final Object a() {
        short[] copyOf = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return new zaa(copyOf);
    }

    /**
     * Grows to double the length, or to requiredCapacity when larger: length 8 needing 10 becomes
     * 16, needing 20 becomes 20.
     */
    @Override
    public final void b(int requiredCapacity) {
        short[] current = this.buffer;
        if (current.length < requiredCapacity) {
            int length = current.length * 2;
            if (requiredCapacity >= length) {
                length = requiredCapacity;
            }
            short[] copyOf = Arrays.copyOf(current, length);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    @Override
    public final int d() {
        return this.size;
    }
}
