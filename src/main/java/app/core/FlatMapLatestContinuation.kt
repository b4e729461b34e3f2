/*
 * Turns one category list into a stream of filled trees by loading its products by id and
 * filtering the tree again at the current network time for each product list.
 */
package app.core

import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

/**
 * Loads the products of the given categories and emits the filled category tree.
 */
class FlatMapLatestContinuation(
    private val provider: FilledCategoryTreeProvider
) {
    suspend fun invokeSuspend(
        flowCollector: FlowCollector<ArrayList<CategoryTreeItem>>,
        categories: List<CategoryTreeItem>
    ) {
        val productIds = collectProductIds(categories)
        val productsFlow = provider.productRepository.getProducts(productIds)
        // mapLatest drops an unfinished fill when the product repository emits a newer product
        // list.
        val categoriesFlow = productsFlow.mapLatest { products ->
            CategoryProductsFilterContinuation(categories, provider).invokeSuspend(products)
        }
        flowCollector.emitAll(categoriesFlow)
    }
}
