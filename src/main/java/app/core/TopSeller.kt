package app.core

/**
 * One row of the top_seller table; the objects are kept as JSON text and the weight as a plain
 * decimal string.
 */
data class TopSeller(
    val id: Int,
    val name: String,
    val productIdentifier: String,
    val description: String?,
    val parameter: String,
    val parameterHash: String,
    val weight: String,
    val nextActionType: String,
    val nextAction: String,
)
