package app.core

/**
 * Callback-style access to the product repository for Java callers (ProductRepositoryWrapperImpl).
 */
interface ProductRepositoryWrapper {
    val productRepository: ProductRepository

    fun updateProducts(products: ArrayList<ActionResult>, pm: ProductsCallback)
}
