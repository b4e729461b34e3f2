/*
 * Splits a PackedValue's 64 bits into two floats for animation; it is the inverse of
 * VectorToSizeConverter.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SizeToVectorConverter extends Lambda implements Function1 {
    public static final SizeToVectorConverter instance = new SizeToVectorConverter(1);

    public SizeToVectorConverter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object value) {
        // The packed value holds two floats: high 32 bits and low 32 bits
        final long j1 = ((PackedValue)value).value;
        // For a value whose high half holds the bits of 1.0f and whose low half holds those of
        // 2.0f, this yields the vector (1.0, 2.0).
        return new AnimationVector2D(Float.intBitsToFloat((int)(j1 >> 32)), Float.intBitsToFloat((int)(j1 & 4294967295L)));
    }
}
