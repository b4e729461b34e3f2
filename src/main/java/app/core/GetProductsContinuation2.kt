/*
 * Maps each ActionResult to its matching Product from the response, keeping input order in a list
 * sized up front to the input count.
 */
package app.core

import java.util.ArrayList

internal class GetProductsContinuation2(
    private val repository: StorableProductRepositoryImpl
) {
    fun getProducts(products: List<ActionResult>, result: ProductResponseDto): ArrayList<Product> =
        ArrayList<Product>(products.size).also { destination ->
            products.mapTo(destination) { StorableProductRepositoryImpl.findMatching(it, result) }
        }
}
