/*
 * Static helpers; concat joins prefix, the float's string form and suffix, so concat("a", 1.5f,
 * "b") yields "a1.5b".
 */
package app.core;

public final class Strings {

    public static void fail(int a, int b, Class c) {
        throw null;
    }

    public static String concat(String prefix, float value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }
}
