/*
 * Sends each emitted value to the downstream collector through withContextUndispatched with the
 * stored context. countElements and the forwarding lambda run once per collector, not once per
 * value.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class UndispatchedFlowCollector<T>(
    private val downstream: FlowCollector<T>,
    private val context: CoroutineContext,
) : FlowCollector<T> {
    private val contextKey = countElements(context)
    private val collector: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextKey, collector)
    }
}
