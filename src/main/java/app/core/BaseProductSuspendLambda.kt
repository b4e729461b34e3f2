package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class BaseProductSuspendLambda(
    private val coroutineLauncher: TickeosLibraryProductMatcherWrapperImpl,
    private val tickeosLibraryProduct: TickeosLibraryProduct,
    private val productCallback: ProductCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup runs in the caller's context. Only the callback is switched to the wrapper's
        // main dispatcher, after the lookup has finished.
        val baseProduct = coroutineLauncher.tickeosLibraryProductMatcher.getBaseProduct(
            tickeosLibraryProduct.productIdentifier,
            tickeosLibraryProduct.subProducts,
        )
        // The result is delivered on the dispatcher provided by the wrapper.
        withContext(coroutineLauncher.coDispatchers.main()) {
            productCallback.onResult(baseProduct)
        }
    }
}
