/*
 * Fills category trees with products and keeps only products within their sale date, relative to
 * the current time. It does this in two ways. One is a flow that reacts to each category tree the
 * category repository emits: it collects the tree's product identifiers, looks those products up
 * and inserts them into the tree. The other is a suspend call that fills a tree parsed from
 * endpoint JSON with products the caller supplies.
 */
package de.rendavia.mticket.buyticket.productlist

import de.rendavia.mticket.buyticket.category.CategoryRepository
import de.rendavia.mticket.buyticket.product.ProductRepository
import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.common.ServiceUtils
import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.request.product.ProductEndpointResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FillCategoryTreeWithProductsUseCaseImpl(
        categoryRepository: CategoryRepository,
        private val productRepository: ProductRepository) : FillCategoryTreeWithProductsUseCase {

    /**
     * Assigned once in init; the mapping runs again for every emitted category tree in every
     * collection.
     */
    private val filledCategoryTree: Flow<ArrayList<TreeNode>>

    override fun getFilledCategoryTree(): Flow<List<TreeNode>> = filledCategoryTree

    init {
        val categoryTreeFlow = categoryRepository.getCategoryList()

        this.filledCategoryTree = categoryTreeFlow.map { categoryTree ->
            val productIdentifiers = CategoryTreeHelper.getAllProductIdentifiersFromTree(categoryTree)
            val productsFlow = productRepository.getProductListByIdentifierList(productIdentifiers)
            val products = productsFlow
            val updatedProductTree = CategoryTreeHelper.updateCategoryTree(categoryTree, products)
            val filteredProductTree = CategoryTreeHelper.filterProductsBySaleDate(updatedProductTree, ServiceUtils.getCurrentCalendar().timeInMillis)

            // Copied into an ArrayList to match the field's declared element type.
            ArrayList(filteredProductTree)
        }
    }

    /**
     * Parsing and tree work run on the IO dispatcher, off the caller's thread.
     */
    override suspend fun fillCategoryTree(productEndpointResponseJson: String, products: ArrayList<BaseProduct>): List<TreeNode> = withContext(Dispatchers.IO) {
        val response = GsonUtils.getGson().fromJson(productEndpointResponseJson, ProductEndpointResponse::class.java)
        // A null parse result or an absent category tree becomes an empty list, so an empty tree
        // is returned.
        val tree: List<TreeNode> = response?.categoryTree ?: emptyList()
        // fill tree
        val updatedProductTree = CategoryTreeHelper.updateCategoryTree(tree, products)
        return@withContext CategoryTreeHelper.filterProductsBySaleDate(updatedProductTree, ServiceUtils.getCurrentCalendar().timeInMillis)
    }
}
