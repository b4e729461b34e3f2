package app.core;

import androidx.compose.runtime.State;

public interface MutableValueState<T> extends State<T> {
    /**
     * Adds a setter on top of what State declares.
     */
    void setValue(T value);
}
