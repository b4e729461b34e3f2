/*
 * Puts a thin layer over FavoritePeer. Reads, deletes and renames pass straight through.
 * updateFavorite saves a rebuilt favorite whose stored cart product and summary are new JSON.
 */
package de.rendavia.mticket.buyticket.favorite

import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.model.SummaryResult
import de.rendavia.mticket.model.cartprice.CartProduct
import de.rendavia.mticket.model.product.BaseFavorite
import de.rendavia.mticket.peer.product.FavoritePeer

class FavoritePeerWrapperImpl(private val favoritePeer: FavoritePeer) : FavoritePeerWrapper {
    override fun loadFavorite(favoriteId: Long): BaseFavorite? = favoritePeer.getFavoriteById(favoriteId)

    override fun loadFavorites(): List<BaseFavorite> = favoritePeer.favorites

    override fun removeFavorite(favorite: BaseFavorite) {
        favoritePeer.delete(favorite)
    }

    /**
     * Saves the whole object, so the caller must set the new name on favorite before calling.
     */
    override fun renameFavorite(favorite: BaseFavorite) {
        favoritePeer.update(favorite)
    }

    override fun updateFavorite(
        favorite: BaseFavorite,
        summaryResult: SummaryResult,
        cartProduct: CartProduct,
    ) {
        // Only these four fields come from favorite. The two JSON fields are rebuilt from the
        // arguments with GsonUtils' Gson.
        val updatedFavorite = BaseFavorite().apply {
            favoriteId = favorite.favoriteId
            backendKey = favorite.backendKey
            favoriteName = favorite.favoriteName
            productIdentifier = favorite.productIdentifier
            favoriteJsonFields = GsonUtils.getGson().toJson(cartProduct)
            favoriteJsonFieldSummary = GsonUtils.getGson().toJson(summaryResult)
        }
        favoritePeer.save(updatedFavorite)
    }
}
