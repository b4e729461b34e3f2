/*
 * Turns each nullable string into a flag: true when present, false when null.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class NonNullMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value != null)
    }
}
