/*
 * Resets the stored cart settings and saves them, then pops the back stack: with arguments 1 and
 * null when the current backend has a dashboard, otherwise with 0 and the ProductListFragment tag.
 */
package app.core

import android.content.Context

class ProductNotFoundHelper(
    val context: Context,
    private val navigator: FragmentNavigator,
    private val storage: CartContextStorage
) {
    fun dismiss() {
        val cartState = storage.settings
        cartState.reset()
        storage.saveCartContext(cartState)
        if (BackendRegistry.getCurrentBackend().hasDashboard()) {
            navigator.popBackStack(1, null)
        } else {
            navigator.popBackStack(0, "ProductListFragment")
        }
    }
}
