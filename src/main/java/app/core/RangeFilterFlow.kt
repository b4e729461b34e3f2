/*
 * Turns each upstream range into false when start < min and end < max, and into true otherwise.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RangeFilterFlow(
    val upstream: Flow<RangeValue>,
    val min: Int,
    val max: Int,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RangeFilterCollector(collector, min, max))
    }
}
