package app.core;

import kotlinx.coroutines.flow.StateFlow;

/**
 * An observable value whose current value is read with getValue.
 */
public interface ValueState<T> extends StateFlow<T> {

    public T getValue();
}
