package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collects [source] and hands each value to [transform] as long as it returns true.
 */
suspend fun <T> FlowCollector<T>.transformWhile(source: Flow<T>, transform: suspend FlowCollector<T>.(T) -> Boolean) {
    // When transform returns false, WhileCollector throws an abort owned by itself. Catching it
    // here ends collection and returns normally.
    val innerCollector = WhileCollector(transform, this)
    try {
        source.collect(innerCollector)
    } catch (e: AbortFlowException) {
        // aborts raised by another collector are passed on
        if (e.owner !== innerCollector) throw e
    }
}
