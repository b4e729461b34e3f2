package de.rendavia.mticket;

/**
 * Finishes a StringBuilder chain: appends the given parts in order and returns the whole text.
 */
public final class ConcatUtils {

    private ConcatUtils() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
