/*
 * Passes an upstream value on only when its selected key differs, by areEquivalent, from the key
 * of the last value passed on. The last key is kept per collect call.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlowImpl<T>(
    private val upstream: Flow<T>,
    private val keySelector: (T) -> Any
) : Flow<T> {

    private val areEquivalent = Equivalence.DEFAULT

    override suspend fun collect(collector: FlowCollector<T>) {
        // Sentinel marking that no key has been seen yet
        var previousKey: Any? = StateFlowFactory.UNSET
        upstream.collect { value ->
            val key = keySelector(value)
            // The first value always passes because of the sentinel, so keys a, a, b, a emit the
            // first, third and fourth values.
            if (previousKey === StateFlowFactory.UNSET || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
