package app.core;

/**
 * Two floats in one long: x as raw float bits in the high 32, y in the low 32.
 */
public final class Offset {
    public static final int UNUSED_FLAG;
    public static final long ZERO;
    public static final long INFINITE;
    public static final long UNSPECIFIED;
    public final long packedValue;

    static {
        UNUSED_FLAG = 0;
        ZERO = AsLiveDataKt.packOffset(0.0f, 0.0f);
        INFINITE = AsLiveDataKt.packOffset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        // The unspecified offset is the NaN pair; getX and getY throw on it.
        UNSPECIFIED = AsLiveDataKt.packOffset(Float.NaN, Float.NaN);
    }

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long copy(long offset, int flags) {
        // Bit 1 keeps x and bit 2 keeps y; cleared parts become 0. For example, copy of (3, 4)
        // with flags 1 gives (3, 0).
        return AsLiveDataKt.packOffset(((flags & 1) != 0 ? getX(offset) : 0.0f), ((flags & 2) != 0 ? getY(offset) : 0.0f));
    }

    public static final boolean equalsOffset(long j, long j2) {
        // This compares raw bits, so equal NaN encodings match while 0.0 and -0.0 differ.
        return j == j2;
    }

    public static final float getDistance(long j) {
        // (3, 4) gives 5.
        return (float) Math.sqrt((getY(j) * getY(j)) + (getX(j) * getX(j)));
    }

    public static final float getX(long j) {
        if (!(j != UNSPECIFIED)) {
            throw new IllegalStateException("Offset is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        if (!(j != UNSPECIFIED)) {
            throw new IllegalStateException("Offset is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j & 0xffffffffL));
    }

    public static final long minus(long j, long j2) {
        // All arithmetic reads through getX and getY, so an unspecified operand throws.
        return AsLiveDataKt.packOffset(getX(j) - getX(j2), getY(j) - getY(j2));
    }

    public static final long plus(long j, long j2) {
        return AsLiveDataKt.packOffset(getX(j2) + getX(j), getY(j2) + getY(j));
    }

    public static final long times(float f, long j) {
        return AsLiveDataKt.packOffset(getX(j) * f, getY(j) * f);
    }

    public static String toDisplayString(long j) {
        // Checks for unspecified before reading, so it never throws.
        return j != UNSPECIFIED ? "Offset(" + FloatPacker.toRoundedString(getX(j)) + ", " + FloatPacker.toRoundedString(getY(j)) + ")" : "Offset.Unspecified";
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
