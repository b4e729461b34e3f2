package app.core;

/**
 * Holds an int value and also exposes it through the boxed value accessors.
 */
public interface IntValueHolder extends CountProvider2, MutableValueState {
    void setIntRaw(int value);

    @Override
    default void setValue(Object o) {
        // Any Number is accepted and truncated, so 2.9 stores 2. A null or non-Number fails.
        setIntValue(((Number) o).intValue());
    }

    default void setIntValue(int intValue) {
        setIntRaw(intValue);
    }

    @Override
    int count();

    @Override
    default Integer getValue() {
        // Boxes count(), so getValue reflects the same int.
        return count();
    }
}
