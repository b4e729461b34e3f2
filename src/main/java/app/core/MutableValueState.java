package app.core;

public interface MutableValueState<T> extends qt8<T> {
    /**
     * Adds a setter on top of what qt8 declares.
     */
    void setValue(T value);
}
