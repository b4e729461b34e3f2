/*
 * Value wrapper around an int stroke-join code; it is compared and hashed by that code and printed
 * as its name.
 */
package app.core;

public final class StrokeJoin {

    public final int value;

    public StrokeJoin(int i) {
        this.value = i;
    }

    public static final boolean isSameValue(int i, int i2) {
        return i == i2;
    }

    public static String nameOf(int i) {
        // Codes 0, 1 and 2 print as Miter, Round and Bevel; any other code, such as 5, prints as
        // Unknown.
        return isSameValue(i, 0) ? "Miter" : isSameValue(i, 1) ? "Round" : isSameValue(i, 2) ? "Bevel" : "Unknown";
    }

    public final boolean equals(Object obj) {
        return (obj instanceof StrokeJoin) && this.value == ((StrokeJoin) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return nameOf(this.value);
    }
}
