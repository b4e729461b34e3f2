/*
 * Finds a product valid for a main id whose items can host every requested sub product.
 * matchProducts tries the repository's candidates in order and hands each sub id to
 * matchSubProduct. That method pairs a sub product with an item of the candidate whose sub items
 * list the sub product's provider. The first candidate that pairs every sub id wins.
 */
package app.core

class ProductMatcher(
    private val productRepository: ProductRepository,
    private val matcher: ProductSubMatcher?
) {
    /**
     * @param productId main id of product
     * @param subProducts sub products
     */
    suspend fun matchProducts(
        productId: String,
        subProducts: ArrayList<String>
    ): MatchResult {
        val productList = productRepository.getProductsValidAt(productId)
        if (productList.isEmpty()) return MatchResult(null, emptyList(), matcher)

        productList.forEach { product ->
            val sub = mutableListOf<ItemProductPair>()
            // With no sub ids, the first candidate is returned at once with no pairs.
            if (subProducts.isEmpty()) {
                return MatchResult(
                    firstMatch = product,
                    subMatch = emptyList(),
                    matcher = matcher
                )
            }
            var missingProductId: String? = null

            // Matching stops at the first sub id that has no pair, and the candidate is dropped
            // for the next one. For sub ids [b, c] where only b pairs, this candidate is skipped.
            for (id in subProducts) {
                val item = matchSubProduct(product, id)
                if (item != null) sub += item
                else {
                    // we have a missing one
                    missingProductId = id
                    break
                }
            }

            if (missingProductId == null) return MatchResult(
                firstMatch = product,
                subMatch = sub,
                matcher = matcher
            )
            else {
                // retry with the unmatched sub product as the main product
                if (false) {
                    val productIds = ArrayList(subProducts)
                    productIds.remove(missingProductId)
                    return matchProducts(missingProductId!!, productIds)
                }
            }
        }

        // Reached when no candidate paired every sub id.
        return MatchResult(null, emptyList(), matcher)
    }

    suspend fun matchSubProduct(
        firstProduct: BaseProduct,
        secondProductId: String
    ): ItemProductPair? {
        val subProductList = productRepository.getProductsValidAt(secondProductId)
        if (subProductList.isNotEmpty()) {
            val firstProducts = firstProduct.getAllItems()

            // The outer loop runs over the sub product candidates, so the first candidate with any
            // hosting item wins, paired with the first such item.
            subProductList.forEach { subProduct ->
                firstProducts.forEach { parentSubProduct ->
                    if (parentSubProduct.getSubItems().contains(subProduct.`provider`)) {
                        return ItemProductPair(
                            item = parentSubProduct,
                            product = subProduct
                        )
                    }
                }
            }
        }
        return null
    }
}
