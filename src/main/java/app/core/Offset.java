/*
 * Treats a long as a 2D offset: the upper 32 bits hold the float bits of x and the lower 32 bits
 * those of y, built by OffsetKt.Offset. Static helpers read, combine and format packed values, and
 * the class wraps one packed value for equality and display. The getters reject UNSPECIFIED (both
 * NaN), so arithmetic on it throws.
 */
package app.core;

import androidx.compose.ui.geometry.GeometryUtilsKt;
import androidx.compose.ui.geometry.OffsetKt;

public final class Offset {
    public static final int UNUSED_FLAG;
    public static final long ZERO;
    public static final long INFINITE;
    public static final long UNSPECIFIED;
    public final long packedValue;

    static {
        UNUSED_FLAG = 0;
        ZERO = OffsetKt.Offset(0.0f, 0.0f);
        INFINITE = OffsetKt.Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        UNSPECIFIED = OffsetKt.Offset(Float.NaN, Float.NaN);
    }

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Bit 1 of flags keeps x and bit 2 keeps y; a cleared bit yields 0. Flags 3 returns the same
     * offset, and flags 1 turns (3, 4) into (3, 0).
     */
    public static long copy(long offset, int flags) {
        return OffsetKt.Offset(((flags & 1) != 0 ? getX(offset) : 0.0f), ((flags & 2) != 0 ? getY(offset) : 0.0f));
    }

    public static final boolean equalsOffset(long j, long j2) {
        // Compares raw bits, so 0.0 and -0.0 differ and identical NaN bit patterns are equal.
        return j == j2;
    }

    public static final float getDistance(long j) {
        // Euclidean length: (3, 4) gives 5.
        return (float) Math.sqrt((getY(j) * getY(j)) + (getX(j) * getX(j)));
    }

    public static final float getX(long j) {
        if (!(j != UNSPECIFIED)) {
            throw new IllegalStateException("Offset is unspecified".toString());
        }
        // Shifting right by 32 and casting to int keeps the high word, the x bits.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        if (!(j != UNSPECIFIED)) {
            throw new IllegalStateException("Offset is unspecified".toString());
        }
        // Masking keeps the low word, the y bits.
        return Float.intBitsToFloat((int) (j & 0xffffffffL));
    }

    public static final long minus(long j, long j2) {
        return OffsetKt.Offset(getX(j) - getX(j2), getY(j) - getY(j2));
    }

    public static final long plus(long j, long j2) {
        return OffsetKt.Offset(getX(j2) + getX(j), getY(j2) + getY(j));
    }

    public static final long times(float f, long j) {
        return OffsetKt.Offset(getX(j) * f, getY(j) * f);
    }

    public static String toDisplayString(long j) {
        // One decimal per axis, so (3, 4) prints as Offset(3.0, 4.0). UNSPECIFIED is printed by
        // name instead of throwing.
        return j != UNSPECIFIED ? "Offset(" + GeometryUtilsKt.toStringAsFixed(getX(j), 1) + ", " + GeometryUtilsKt.toStringAsFixed(getY(j), 1) + ")" : "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Offset) && this.packedValue == ((Offset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packedValue);
    }
}
