package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The category tree with the stored products attached, keeping only the products on sale now
 * (network time); built again on every change of the tree.
 */
class FillCategoryTreeWithProductsUseCase(
    categoryRepository: ItemsProvider,
    private val productRepository: ProductRepository,
    private val networkTimeUtils: NetworkTimeUtils,
) : ProductListProvider {

    private val products: Flow<List<Marker57>> = categoryRepository.getItems().map { tree ->
        @Suppress("UNCHECKED_CAST")
        val identifiers = TicketTree.collectIds(tree) as List<ActionResult>
        TicketTree.attachItems(tree, productRepository.getProductsByIdentifiers(identifiers))
        @Suppress("UNCHECKED_CAST")
        TicketTree.filterValidAt(networkTimeUtils.currentTime(), tree) as List<Marker57>
    }

    override fun getProducts(): Flow<List<Marker57>> = products
}
