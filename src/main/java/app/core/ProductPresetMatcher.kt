/*
 * Resolves a stored preset identifier into its product and decides whether the preset can still be
 * applied. getProductPresetByIdentifier loads the preset and its product, then calls matchProduct.
 * matchProduct checks the product with isPresetValid and then walks each preselected sub-product,
 * recursing into nested ones. Sale windows are compared against the time from networkTimeUtils.
 */
package app.core

class ProductPresetMatcher(
    private val productRepository: ProductRepository,
    private val productPresetRepository: ProductPresetRepository,
    private val networkTimeUtils: NetworkTimeUtils,
    private val errorReporter: ErrorReporter?,
) {
    /**
     * Looks up the preset stored under [identifier] and returns it together with its product,
     * if the product and its preselected sub-products pass all required checks.
     */
    suspend fun getProductPresetByIdentifier(identifier: String?): ProductPreset {
        // A null identifier and an unknown preset both give an unmatched result with neither
        // product nor attachment.
        val attachment = identifier?.let { productPresetRepository.getByIdentifier(it) }
            ?: return ProductPreset(null, null, isPresetMatched = false)
        val product = productRepository.getProductByIdentifier(
            attachment.product.provider!!,
        )
        val attachmentProducts = attachment.product.subproducts ?: emptyMap()

        if (product == null) {
            return ProductPreset(null, attachment, isPresetMatched = false)
        } else {
            // This rejection happens only when an errorReporter is present; with a null reporter,
            // the product goes on to matching.
            if (product.isTicketSecurityEnabled && !product.isTicketSecurityFallback) {
                if (errorReporter != null) {
                    errorReporter.onError(IllegalStateException("Ticket security without fallback: ${product.provider}"))
                    return ProductPreset(null, attachment, isPresetMatched = false)
                }
            }
            val isPresetMatched = matchProduct(product, attachmentProducts)
            return ProductPreset(product, attachment, isPresetMatched)
        }
    }

    fun isPresetValid(product: BaseProduct?): Boolean {
        if (product == null) {
            return false
        }
        // A product must be saleable and purchasable via timetable. The sale window is checked
        // only when both bounds are set, and it is inclusive at each end: with from=1000, to=2000
        // and now=2000, the product passes.
        var valid = !product.isUnsaleable && product.isPurchasableViaTimetable
        val saleDateFrom = product.saleDateFrom
        val saleDateTo = product.saleDateTo
        if (saleDateFrom != null && saleDateTo != null) {
            val currentTimeMillis = networkTimeUtils.currentTime()
            valid = valid && saleDateFrom.time <= currentTimeMillis &&
                currentTimeMillis <= saleDateTo.time
        }
        return valid
    }

    suspend fun matchProduct(
        product: BaseProduct?,
        attachmentProducts: Map<String, Product>,
    ): Boolean {
        if (!isPresetValid(product)) {
            return false
        }
        // Each entry is keyed by an item name in the product. The entry's identifier must be among
        // that item's sub-items, and the product it refers to must itself pass isPresetValid.
        for ((subProductName, subProduct) in attachmentProducts) {
            val preselectedProduct = product?.getAllItems()?.find { item ->
                item.name == subProductName
            }
            if (preselectedProduct == null ||
                !preselectedProduct.getSubItems().contains(subProduct.productIdentifier)
            ) {
                return false
            }
            val matchProduct = productRepository.getProductByIdentifier(subProduct.productIdentifier)
            if (!isPresetValid(matchProduct)) {
                return false
            }
            // Nested subproducts are matched recursively, depth first; the first failure at any
            // depth returns false.
            val subproducts = subProduct.subproducts
            if (matchProduct != null && subproducts != null && !matchProduct(
                    matchProduct,
                    subproducts,
                )
            ) {
                return false
            }
        }

        // With an empty map, the result is true whenever the product itself is valid.
        return true
    }
}
