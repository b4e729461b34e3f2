/*
 * Static helpers that join strings through StringBuilder or plus, test for text, and fold booleans
 * into a hash.
 */
package app.core;

import android.text.TextUtils;

import java.util.List;

/**
 * Small string and hash helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static boolean isNotEmpty(CharSequence text) {
        // TextUtils.isEmpty is true for null as well as for zero length, so null counts as empty.
        return !TextUtils.isEmpty(text);
    }

    public static String appendList(StringBuilder builder, List<?> list, String suffix) {
        // The list is appended through its toString, for example [a, b], before the suffix.
        return builder.append(list).append(suffix).toString();
    }

    /**
     * One step of a hash fold: (hash of value plus result) times multiplier.
     */
    public static int combineHash(boolean value, int result, int multiplier) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so combineHash(true, 0, 31) gives
        // 38161; int overflow wraps.
        return (Boolean.hashCode(value) + result) * multiplier;
    }
}
