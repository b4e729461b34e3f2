/*
 * Carries a product and display flags for opening a product screen.
 */
package app.core

data class ProductNavigationData(
    val sessionProduct: BaseProduct?,
    val autoRefresh: Boolean,
    val saveToCart: Boolean,
    val showRemoteIcon: Boolean?
)
