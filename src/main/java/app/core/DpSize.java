/*
 * Stores a width and height in dp as two floats packed into one long, with a reserved Unspecified
 * value. getWidth and getHeight read the upper and lower 32 bits as float bits, and both throw for
 * Unspecified. Instances compare and hash by the packed bits alone.
 */
package app.core;

public final class DpSize {
    public static final int ZeroValue = 0;
    public static final long ZeroSize = EmptyArrays.packFloats(ZeroValue, ZeroValue);

    /** The width, stored in the upper 32 bits. */
    public static final float getWidth(long packedValue) {
        if (packedValue != Unspecified) {
            return Float.intBitsToFloat((int) (packedValue >> 32));
        }
        throw new IllegalStateException("DpSize is unspecified".toString());
    }

    /** The height, stored in the lower 32 bits. */
    public static final float getHeight(long packedValue) {
        if (packedValue != Unspecified) {
            // The mask 0xFFFFFFFF keeps only the lower 32 bits before they are read as float bits.
            return Float.intBitsToFloat((int) (packedValue & 4294967295L));
        }
        throw new IllegalStateException("DpSize is unspecified".toString());
    }
    public static final long Unspecified = EmptyArrays.packFloats(Float.NaN, Float.NaN);

    public DpSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public final long packedValue;

    @Override
    public final boolean equals(Object obj) {

        return obj instanceof DpSize && this.packedValue == ((DpSize) obj).packedValue;


    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {


        if (this.packedValue == Unspecified) {
            return "DpSize.Unspecified";
        }
        StringBuilder sb = new StringBuilder();
        // Example: width 10 and height 20 print as "10.0.dp x 20.0.dp", because a float is
        // appended with its decimal point before ".dp".
        sb.append(getWidth(this.packedValue)).append(".dp");
        sb.append(" x ");
        sb.append(getHeight(this.packedValue)).append(".dp");
        return sb.toString();
    }


}
