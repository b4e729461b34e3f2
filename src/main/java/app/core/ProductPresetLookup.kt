/*
 * Fetches a product preset by identifier on the caller's context, then delivers it to the callback
 * on the main dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

class ProductPresetLookup(private val wrapper: IdentifierEventDispatcher, private val identifier: String, private val callback: ProductPresetCallback) {
    suspend fun run() {
        val product = wrapper.dispatchListener.getProductPresetByIdentifier(this.identifier)

        withContext(this.wrapper.coDispatchers.main) { callback.onProductPreset(product) }
    }
}
