/*
 * Static helpers for hashing, string joining and a guarded decrement.
 */
package app.core;

public final class HashUtils {
    public static int combineHash(boolean z, int prime, int seed) {
        // combineHash(true, 31, 31) is (1231 + 31) * 31 = 39122.
        return (Boolean.hashCode(z) + prime) * seed;
    }

    public static StringBuilder concatToBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static int checkedDecrement(int value) {
        if (value == 0) {
            // Zero throws a NullPointerException, since throwing null does.
            throw null;
        }
        return value - 1;
    }
}
