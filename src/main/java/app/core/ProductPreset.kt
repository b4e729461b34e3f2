/*
 * Result of a preset lookup: product, attachment and whether it matched.
 */
package app.core

data class ProductPreset(
    val product: BaseProduct?,
    val attachment: ProductAttachment?,
    val isPresetMatched: Boolean
)
