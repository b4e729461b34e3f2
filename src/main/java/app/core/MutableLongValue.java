/*
 * Long state that routes the boxed Long API through primitives: getValue returns getTicks, and
 * setValue unboxes its argument and passes it through assignLong to setLongValue.
 */
package app.core;

public interface MutableLongValue extends LongValue, MutableValueState<Long> {
    @Override
    default Long getValue() {
        return getTicks();
    }

    @Override
    long getTicks();

    void setLongValue(long j);

    default void assignLong(long j) {
        setLongValue(j);
    }

    @Override
    default void setValue(Long obj) {
        assignLong(((Number) obj).longValue());
    }
}
