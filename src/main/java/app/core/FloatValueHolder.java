/*
 * Maps a boxed, untyped value interface onto primitive float storage: getValue boxes readFloat,
 * and setValue sends a number to writeFloat through setFloatValue.
 */
package app.core;

public interface FloatValueHolder extends ReadableValue, MutableValueState {
    @Override
    default Float getValue() {
        return readFloat();
    }

    default void setFloatValue(float value) {
        writeFloat(value);
    }

    void writeFloat(float value);

    float readFloat();

    @Override
    default void setValue(Object value) {
        // A non-Number argument throws ClassCastException; an Integer 3 is stored as 3.0f.
        this.setFloatValue(((Number) value).floatValue());
    }
}
