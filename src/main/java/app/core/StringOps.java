package app.core;

/**
 * Small string helpers.
 */
public final class StringOps {

    private StringOps() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * One step of a hash fold: (hash of value, 0 for null, plus result) times multiplier.
     */
    public static int hashStep(Object value, int result, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + result) * multiplier;
    }
}
