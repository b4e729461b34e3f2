package app.core;

/**
 * Small string and hash helpers.
 */
public final class TextUtils2 {

    private TextUtils2() {
    }

    public static String concatStrings(String first, Object second) {
        return first + second;
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Appends the flag and the closing text, e.g. "...fixed=" + true + ")".
     */
    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendClosing(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * One step of a hash fold: (hash of value, 0 for null, plus result) times multiplier.
     */
    public static int combineHash(Object value, int result, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + result) * multiplier;
    }

    public static int hashWithTime(Object time, int result, int multiplier) {
        return combineHash(time, result, multiplier);
    }

    public static int combineString(String value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int combine(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }
}
