/*
 * One hash-fold step where null counts as 0, e.g. (0 + 7) * 31 = 217.
 */
package app.core;

public final class HashCodes {
    public static int combine(Object value, int result, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + result) * multiplier;
    }

    public static int combineString(String value, int result, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + result) * multiplier;
    }
}
