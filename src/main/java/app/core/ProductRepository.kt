package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The stored shop products (ProductRepositoryImpl keeps them in the product table).
 */
interface ProductRepository {
    suspend fun clearProducts()

    suspend fun getAllProducts(): List<BaseProduct>

    /** The products of this product id that can be sold now. */
    suspend fun getProductsValidAt(identifier: String): List<BaseProduct>

    fun observeProductsByIdentifiers(identifiers: List<ActionResult>): Flow<List<BaseProduct>>

    suspend fun insertProducts(products: List<ProductDto>)

    suspend fun getProductsByIdentifiers(identifiers: List<ActionResult>): List<BaseProduct>

    suspend fun getProductByIdentifier(identifier: ActionResult): BaseProduct?
}
