package app.core;

/**
 * Small arithmetic and text helpers.
 */
public final class FloatUtils2 {

    private FloatUtils2() {
    }

    /**
     * Returns current moved on by fraction of the span from min to max.
     */
    public static float interpolate(float max, float min, float fraction, float current) {
        return (max - min) * fraction + current;
    }

    /**
     * One step of a hash fold: (hash of value, 0 for null, plus result) times multiplier.
     */
    public static int combineHash(Object value, int result, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + result) * multiplier;
    }

    public static String joinThree(String first, String second, String third) {
        return first + second + third;
    }
}
