/*
 * Joins two words with a single space after trimming both, treating a null or blank word as
 * absent.
 */
package app.core;

public abstract class TextJoiner2 {
    public static String joinWords(String first, String second) {
        String trimmedFirst;
        // Example: "  a " and " b" give "a b", null and "b " give "b", "a" and "   " give "a", and
        // null with null gives null.
        if (first == null || first.trim().length() <= 0) {
            trimmedFirst = null;
        } else {
            trimmedFirst = first.trim();
        }
        String result = trimmedFirst;
        if (second != null) {
            if (second.trim().length() > 0) {
                if (trimmedFirst != null) {
                    result = StringUtils.concatToBuilder(trimmedFirst, " ").append(second.trim()).toString();
                } else {
                    result = second.trim();
                }
            }
        }
        return result;
    }
}
