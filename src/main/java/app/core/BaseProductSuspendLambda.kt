/*
 * Matches a product's identifier and sub-products through the launcher's listener, then reports
 * only whether matching succeeded to the callback on the ticketApi dispatcher.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class BaseProductSuspendLambda(
    private val coroutineLauncher: CoroutineLauncher,
    private val tickeosLibraryProduct: TickeosLibraryProduct,
    private val productCallback: PurchaseResultCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val baseProduct = coroutineLauncher.listener.matchProducts(
            tickeosLibraryProduct.productIdentifier,
            tickeosLibraryProduct.subProducts as ArrayList<String>,
        )
        // The result is delivered on the dispatcher provided by the wrapper.
        withContext(coroutineLauncher.dispatchers.ticketApi) {
            productCallback.onPurchaseResult(PurchaseResult(baseProduct.isSuccess))
        }
    }
}
