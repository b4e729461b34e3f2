package app.core

/**
 * The outcome of [ProductMatcher.matchProducts]: the matched main product (null if none) and the
 * sub products that matched its fields.
 */
class MatchResult(
    val firstMatch: BaseProduct?,
    val subMatch: List<ItemProductPair>,
    val matcher: ProductSubMatcher?
) {
    val isSuccess: Boolean
        get() = firstMatch != null

    val matchedProduct: BaseProduct?
        get() = firstMatch

    /** The matched sub products by the name of the field they were matched to. */
    fun getItems(): Map<String, BaseProduct> = subMatch.associate { it.item.name to it.product }
}
