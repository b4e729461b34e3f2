package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Emits the items in iteration order; an empty list completes without emitting anything.
 */
class IterableFlow(items: ArrayList<Any>) : Flow<Any> {
    val items: Iterable<Any> = items

    override suspend fun collect(collector: FlowCollector2<Any>) {
        for (x in items) collector.emit(x)
    }
}
