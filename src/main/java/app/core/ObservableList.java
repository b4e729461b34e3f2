/*
 * Collector of values that also carries a coroutine scope and adds an update(Object) method.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

public interface ObservableList extends CoroutineScopeHolder, FlowCollector<Object> {
    void update(Object value);
}
