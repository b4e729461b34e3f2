/*
 * Combines a readable value state with a mutable state flow, adding an equivalence test on old and
 * new values, a setter and flow collection.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface MutableValue<T> extends ValueState<T>, MutableStateFlow<T> {

    boolean isEquivalent(T oldValue, T newValue);

    void setValue(T value);

    Object collect(FlowCollector collector, Continuation continuation);
}
