/*
 * Color space whose components are limited to the range -2 to 2. Every conversion, packing and
 * component clamp routes its values through clampExtended, so no value outside that range leaves
 * the class. The min and max values match those bounds for every component index.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ExtendedColorSpace extends ColorSpace2 {

    public ExtendedColorSpace(String str, long j, int i) {
        super(str, j, i);
    }

    public static float clampExtended(float f) {
        // For example, 3.5 becomes 2.0, -7 becomes -2.0, and 0.4 is unchanged.
        return RangesKt.coerceIn(f, -2.0f, 2.0f);
    }

    @Override
    public final float clampComponent3(float f, float f2, float f3) {
        return clampExtended(f3);
    }

    @Override
    public final float getMaxValue(int i) {
        return 2.0f;
    }

    @Override
    public final float getMinValue(int i) {
        return -2.0f;
    }

    @Override
    public final long pack(float f, float f2, float f3) {
        int floatToIntBits = Float.floatToIntBits(clampExtended(f));
        // The first clamped component's float bits go in the upper 32 bits and the second's in the
        // lower 32. The mask is needed because a negative float such as -1.0f has a negative int
        // bit pattern, which would otherwise sign-extend and overwrite the upper half.
        return ((long) Float.floatToIntBits(clampExtended(f2))) & 4294967295L | ((long) floatToIntBits) << 32;
    }

    @Override
    public final long packColor(float f, float f2, float f3, float f4, ColorSpace2 colorSpace2) {
        Intrinsics.checkNotNullParameter(colorSpace2, "colorSpace");

        // The first three components are clamped before packing, while the fourth (alpha) is
        // passed through unchanged.
        return AsLiveDataKt.packColor(clampExtended(f), clampExtended(f2), clampExtended(f3), f4, colorSpace2);
    }

    @Override
    public final float[] toLinear(float[] fArr) {
        // Clamps the first three entries in place and returns the same array, so callers see their
        // own array changed.
        fArr[0] = clampExtended(fArr[0]);
        fArr[1] = clampExtended(fArr[1]);
        fArr[2] = clampExtended(fArr[2]);
        return fArr;
    }

    @Override
    public final float[] fromLinear(float[] fArr) {
        fArr[0] = clampExtended(fArr[0]);
        fArr[1] = clampExtended(fArr[1]);
        fArr[2] = clampExtended(fArr[2]);
        return fArr;
    }
}
