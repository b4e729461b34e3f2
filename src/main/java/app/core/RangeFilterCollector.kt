package app.core

import kotlinx.coroutines.flow.FlowCollector

class RangeFilterCollector(
    val collector: FlowCollector<Boolean>,
    val min: Int,
    val max: Int,
) : FlowCollector<RangeValue> {

    // Emits false only while both values stay below their limits
    override suspend fun emit(value: RangeValue) {
        // With min=5 and max=10: start 3, end 8 gives false; start 6, end 8 gives true.
        val within = if (value.start < min && value.end < max) {
            false
        } else {
            true
        }
        collector.emit(within)
    }
}
