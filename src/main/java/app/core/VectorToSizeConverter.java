/*
 * Packs an AnimationVector2D back into one PackedValue, with the first float in the high 32 bits
 * and the second in the low 32 bits.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VectorToSizeConverter extends Lambda implements Function1 {
    public static final VectorToSizeConverter instance = new VectorToSizeConverter(1);

    public VectorToSizeConverter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object value) {
        final AnimationVector2D it = (AnimationVector2D)value;
        Intrinsics.checkNotNullParameter(it, "it");
        float f1 = it.first;
        float f2 = it.second;
        int f3 = Float.floatToIntBits(f1);
        int f4 = Float.floatToIntBits(f2);
        // The mask stops sign extension. For a second value of -1.0f (bits 0xBF800000), the
        // unmasked long would be 0xFFFFFFFFBF800000, overwriting the first float's bits.
        long j1 = (long)f3 << 32L | (long)f4 & 4294967295L;
        return new PackedValue(j1);
    }
}
