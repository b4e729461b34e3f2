package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A readable value that can also be set; isEquivalent compares an old and a new value.
 */
public interface MutableValue<T> extends ValueState<T>, MutableStateFlow<T> {

    boolean isEquivalent(T oldValue, T newValue);

    void setValue(T value);

}
