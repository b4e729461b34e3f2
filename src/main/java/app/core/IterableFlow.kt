/*
 * Emits the list's elements in iteration order to each collector, starting again from the first
 * element on every collect.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IterableFlow(items: ArrayList<Any>) : Flow<Any> {
    val items: Iterable<Any> = items

    override suspend fun collect(collector: FlowCollector<Any>) {
        for (x in items) collector.emit(x)
    }
}
