/*
 * Holds an argument check that rejects zero and negative ints, and a shared identity transformer
 * named NO_OP.
 */
package app.core;

public final class Preconditions {
    public static final FLocalContext NO_OP = new FLocalContext();

    public static void requirePositive(int i, String str) {
        // For example, requirePositive(0, "count") throws with the message "count > 0 required but
        // it was 0".
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
    }

    public static final class FLocalContext implements Transformer<Object, Object> {
        @Override
        public Object apply(Object o) {
            return o;
        }
    }
}
