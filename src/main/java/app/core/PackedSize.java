/*
 * Represents a width and height as two floats packed into one long. Static helpers read, compare
 * and format a packed value, and a small class wraps one value.
 */
package app.core;

public final class PackedSize {

    public static final int MIN_DIM = 0;
    public static final long Zero = EmptyArrays.packFloats(0.0f, 0.0f);
    /**
     * Unspecified is the NaN pair. Comparisons against it here use long equality, which matches
     * its bit pattern even though NaN never equals itself as a float.
     */
    public static final long Unspecified = EmptyArrays.packFloats(Float.NaN, Float.NaN);
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public final boolean equals(Object other) {
        boolean result = false;
        if (!(other instanceof PackedSize)) {
            return false;
        }
        // Equality is on raw bits, so a size of 0.0 by 0.0 and one of -0.0 by 0.0 are not equal.
        if (this.packedValue == ((PackedSize) other).packedValue) {
            result = true;
        }
        return result;
    }

    public static final boolean sizesEqual(long first, long second) {
        return first == second;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public static String asString(long packed) {
        return packed != Unspecified ? "Size(" + androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(getWidth(packed), 1) + ", " + androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(getHeight(packed), 1) + ")" : "Size.Unspecified";
    }

    public final String toString() {
        return asString(this.packedValue);
    }

    // The width is stored in the upper 32 bits.
    public static final float getWidth(long packed) {
        if (!(packed != Unspecified)) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    // The height is stored in the lower 32 bits.
    public static final float getHeight(long packed) {
        if (!(packed != Unspecified)) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final float getMinDimension(long packed) {
        // Signs are dropped before comparing, so width -3 and height 2 give 2.
        return Math.min(Math.abs(getWidth(packed)), Math.abs(getHeight(packed)));
    }

    public static final boolean isEmpty(long packed) {
        // Unspecified throws here through getWidth; a zero or negative side makes the size empty.
        return getWidth(packed) <= 0.0f || getHeight(packed) <= 0.0f;
    }

}
