package app.core

import kotlinx.coroutines.withContext

class ProductPresetLookup(private val wrapper: IdentifierEventDispatcher, private val identifier: String, private val callback: ProductPresetCallback) {
    suspend fun run() {
        val product = wrapper.productPresetMatcher.match(this.identifier)

        // Matching runs in the caller's context; only the callback switches dispatcher.
        withContext(this.wrapper.coDispatchers.dispatcher()) { callback.onResult(product) }
    }
}
