/*
 * Joins two nullable strings, treating null and empty alike.
 */
package app.core;

public final class TextJoiner {
    public static final String joinFirstChars(String str, String str2) {
        Character ch;
        String str3 = null;
        // Takes the first character of each string, or nothing when it is null or empty: ("Ada",
        // null) gives "A".
        String string = (str == null || (ch = kotlin.text.StringsKt.firstOrNull(str)) == null) ? null : ch.toString();
        if (string == null) {
            string = "";
        }
        if (str2 != null) {
            Character first = kotlin.text.StringsKt.firstOrNull(str2);
            str3 = first != null ? first.toString() : null;
        }
        return string.concat(str3 != null ? str3 : "");
    }

    public static final String joinWithSpace(String str, String str2) {
        // Two non-empty strings are joined with a space between them. If one is null or empty the
        // other is returned as is, and if both are, the result is "".
        return (str == null || str.length() == 0) ? (str2 == null || str2.length() == 0) ? str == null ? "" : str : str2 : (str2 == null || str2.length() == 0) ? str != null ? str : "" : StringUtils.concat(str, " ", str2);
    }
}
