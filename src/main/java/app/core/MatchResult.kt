/*
 * Outcome of a product match, successful when firstMatch is set. getItems keys each sub-match's
 * product by item name; when two names are the same, the later one wins.
 */
package app.core

class MatchResult(
    val firstMatch: BaseProduct?,
    val subMatch: List<ItemProductPair>,
    val matcher: ProductSubMatcher?
) {
    val isSuccess: Boolean
        get() = firstMatch != null

    val matchedProduct: BaseProduct?
        get() = firstMatch

    fun getItems(): Map<String, BaseProduct> = subMatch.associate { it.item.name to it.product }
}
