/*
 * Tests a number for being positive by its long value, so 0.5 truncates to 0 and yields false.
 */
package app.core;

final class PositiveLongMapper<T, R> implements Mapper {
    public static final PositiveLongMapper INSTANCE = new PositiveLongMapper<>();

    public PositiveLongMapper() {
    }

    public final Object apply(Object value) {
        // A non-Number input throws ClassCastException, and a null input throws
        // NullPointerException.
        return Boolean.valueOf(((Number) value).longValue() > 0);
    }
}
