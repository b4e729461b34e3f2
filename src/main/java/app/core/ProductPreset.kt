package app.core

/** The product of a stored preset and whether the preset's preselections match it. */
data class ProductPreset(
    val product: BaseProduct?,
    val attachment: ProductAttachment?,
    val isPresetMatched: Boolean
)
