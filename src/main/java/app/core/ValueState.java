/*
 * StateFlow subtype that redeclares getValue, and collect with a raw FlowCollector, adding no
 * members of its own.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public interface ValueState<T> extends StateFlow<T> {

    public T getValue();

    Object collect(FlowCollector collector, Continuation continuation);
}
