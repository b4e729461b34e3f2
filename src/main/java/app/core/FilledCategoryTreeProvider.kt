/*
 * Publishes the category tree filled with products: each category list from the repository is
 * handed to FlatMapLatestContinuation, which emits the filtered trees.
 */
package app.core

import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class FilledCategoryTreeProvider(
    categoryRepository: CategoryRepository,
    val productRepository: ProductRepository,
    val networkTimeUtils: NetworkTimeUtils
) : FillCategoryTreeWithProductsUseCase {
    /**
     * transformLatest cancels the product loading for an older category list as soon as a newer
     * list arrives.
     */
    private val filledCategoryTree: Flow<ArrayList<CategoryTreeItem>> =
        categoryRepository.getCategories().transformLatest { categories ->
            FlatMapLatestContinuation(this@FilledCategoryTreeProvider).invokeSuspend(this, categories)
        }

    override fun getFilledCategoryTree(): Flow<ArrayList<CategoryTreeItem>> = filledCategoryTree
}
