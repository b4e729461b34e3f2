/*
 * Wraps one packed text-unit type tag; isSameType compares two tags by plain equality.
 */
package app.core;

public final class TextUnitHolder {
    public final long type;

    public TextUnitHolder(long type) {
        this.type = type;
    }

    public static boolean isSameType(long type, long other) {
        return type == other;
    }
}
