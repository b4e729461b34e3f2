package app.core;

/**
 * One step of a field-by-field hash fold: (hash of the value plus the result so far) times the
 * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int mix(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int combine(Object value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    public static int hashString(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }
}
