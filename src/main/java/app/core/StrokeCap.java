/*
 * Int-backed value wrapper whose equality and hash use only the int; toString maps 0, 1 and 2 to
 * Butt, Round and Square and any other value to Unknown.
 */
package app.core;

public final class StrokeCap {
    public final int value;

    public StrokeCap(int i) {
        this.value = i;
    }

    public static final boolean valuesEqual(int i, int i2) {
        return i == i2;
    }

    public static String toCapName(int i) {
        return valuesEqual(i, 0) ? "Butt" : valuesEqual(i, 1) ? "Round" : valuesEqual(i, 2) ? "Square" : "Unknown";
    }

    public final boolean equals(Object obj) {
        return (obj instanceof StrokeCap) && this.value == ((StrokeCap) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return toCapName(this.value);
    }
}
