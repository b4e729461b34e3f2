/*
 * Equality and ordering use Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which
 * matches Float.hashCode.
 */
package app.core;

/**
 * A length in dp; the statics work on the plain float values callers keep in their fields.
 */
public final class Dp2 implements Comparable<Dp2> {
    public final float value;

    public Dp2(float value) {
        this.value = value;
    }

    public static boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean areEqual(float a, float b) {
        return isEqual(a, b);
    }

    public static String toString(float value) {
        // Example: 8f gives "8.0.dp" and Float.NaN gives "Dp.Unspecified".
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    public static String format(float value) {
        return toString(value);
    }

    @Override
    public int compareTo(Dp2 other) {
        // Float.compare places NaN above every other value, including positive infinity.
        return Float.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dp2 && isEqual(this.value, ((Dp2) other).value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return toString(this.value);
    }
}
