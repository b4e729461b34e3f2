package app.core

import kotlinx.coroutines.withContext

/**
 * Filters the given products to those for which a product entity is found.
 * Additionally, the ticket names are obtained from these product entities.
 */
internal suspend fun AvailableProductsFilterCoroutine(
    products: List<IdentifierParcelable>,
    viewModel: ProductVoucherViewModel,
    callback: ProductVoucherViewModel.FilterCallback,
) {
    val availableProducts = ArrayList<IdentifierParcelable>()
    val ticketingSystemNames = ArrayList<String>()

    // Both lists stay index-aligned: name i belongs to product i. Empty input yields two empty
    // lists.
    products.forEach { productId ->
        val productEntity = viewModel.productHandler.getProductByIdentifier(productId.identifier)

        // products without a product entity are left out
        if (productEntity != null) {
            availableProducts.add(productId)
            ticketingSystemNames.add(productEntity.ticketName)
        }
    }

    // The callback runs on the main dispatcher, once, after all lookups finished.
    withContext(viewModel.coDispatchers.main) {
        callback.onProductsFiltered(availableProducts to ticketingSystemNames)
    }
}
