package app.core

import java.util.ArrayList

/**
 * Fills the categories with the loaded products and keeps the ones valid at the current network time.
 */
internal class CategoryProductsFilterContinuation(
    private val categories: List<CategoryTreeItem>,
    private val provider: FilledCategoryTreeProvider
) {
    fun invokeSuspend(products: List<*>): ArrayList<CategoryTreeItem> {
        // Products are assigned before filtering, so the filter sees filled items.
        assignProducts(categories, products)
        val filteredCategories = filterAvailable(
            provider.networkTimeUtils.getCalendar().timeInMillis,
            categories
        )
        return ArrayList(filteredCategories)
    }
}
