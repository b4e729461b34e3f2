/*
 * Flow step that ignores the incoming JSON string and, each time it runs, emits the storage's
 * current settings cart state.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class CartContextObserver(
    private val storage: CartContextStorage,
    continuation: Continuation<*>?
) : suspend (FlowCollector<CartState>, String?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CartState>, json: String?) {
        collector.emit(storage.settings)
    }
}
