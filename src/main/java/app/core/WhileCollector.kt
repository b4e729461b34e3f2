/*
 * Runs transform on each value against the wrapped collector; the first false throws an
 * AbortFlowException owned by this instance, which stops collection.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class WhileCollector<T>(private val transform: suspend FlowCollector<T>.(T) -> Boolean, private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(!transform(collector, value)) throw AbortFlowException(this)
    }
}
