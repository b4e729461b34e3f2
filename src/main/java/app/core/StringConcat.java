/*
 * Static, uninstantiable helpers that join text and values in argument order. Non-string values go
 * through String.valueOf, so null prints as null.
 */
package app.core;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, Object first, String middle, Object second, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
