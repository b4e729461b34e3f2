/*
 * When a product summary is ready, opens the favourite manager's save dialog with a
 * create-favourite action built from the fragment's current product. Nothing happens while the
 * session state holds no product.
 */
package app.core

class FavoriteAddCallback(private val fragment: ProductFragment) : FieldHandler2.Listener {
    override fun onSummary(summary: ProductSummary) {
        val sessionProduct = fragment.viewModel.sessionStateFlow.value ?: return
        val ticketAction = TicketCartProductAction().apply {
            setAction("PRODUCT_TICKEOS_CREATE_FAVORITE")
            setCartProduct(fragment.createProductRequest(true))
        }
        // Throws NullPointerException if favoriteManager is still null at this point.
        fragment.favoriteManager!!.showSaveDialog(fragment, summary, sessionProduct.provider, ticketAction,
            sessionProduct.ticketName).show()
    }
}
