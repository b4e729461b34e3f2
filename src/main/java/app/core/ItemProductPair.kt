package app.core

/** A field of the main product together with the sub product that matched it. */
data class ItemProductPair(
    val item: BaseLayoutField,
    val product: BaseProduct
)
