/*
 * Pairs a layout field with a product as one value.
 */
package app.core

data class ItemProductPair(
    val item: BaseLayoutField,
    val product: BaseProduct
)
