/*
 * Throws NullPointerException with a fixed message when given null.
 */
package app.core;

public class Preconditions2 {
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("failed validation: given object is null!");
        }
    }
}
