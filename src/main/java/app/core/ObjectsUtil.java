/*
 * Thin static wrappers over java.util.Objects for null-tolerant equality and varargs hashing.
 */
package app.core;

import java.util.Objects;

public final class ObjectsUtil {
    public static boolean equal(final Object first, final Object second) {
        return Objects.equals(first,second);
    }

    public static int hashOf(final Object... a) {
        return Objects.hash(a);
    }
}
