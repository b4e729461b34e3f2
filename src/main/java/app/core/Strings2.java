package app.core;

public final class Strings2 {

    private Strings2() {
    }

    /**
     * One step of a hash fold: (hash of value plus result) times multiplier.
     */
    public static int hashDouble(double value, int result, int multiplier) {
        return (Double.hashCode(value) + result) * multiplier;
    }
}
