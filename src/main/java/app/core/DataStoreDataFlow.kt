package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the states of the data store into the given collector. A read is requested first
 * unless the current state already holds data; states are skipped while they are still the
 * current one, unless that one holds data or is final.
 */
class DataStoreDataFlow<T>(private val dataStore: dm8<T>) {

    suspend operator fun invoke(
        collector: FlowCollector<T>
    ) {
        val currentState = dataStore.h.value
        if (currentState !is d12) {
            // request a read of the current state
            dataStore.j.a(dm8.a.a(currentState))
        }
        // States are compared by identity, so only the exact object captured before collecting is
        // skipped.
        val skipWhile: suspend (nt8<T>) -> Boolean = { state ->
            currentState !is d12 && currentState !is mb3 && state === currentState
        }
        // An lj9 collector's stored throwable is thrown before subscribing, so nothing is
        // collected.
        if (collector is lj9) {
            throw collector.a
        }
        val mapped = im8(collector)
        val matched = cr7()
        val skipping = oe3(matched, mapped, skipWhile)
        dataStore.h.c(skipping)
    }
}
