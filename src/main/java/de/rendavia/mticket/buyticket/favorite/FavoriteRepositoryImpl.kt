/*
 * Runs each favorite load, remove, rename and update on the IO dispatcher by wrapping the matching
 * FavoritePeerWrapper call in withContext, so callers may suspend from any thread. Results and
 * exceptions from the peer reach the caller unchanged, and the class keeps no state of its own.
 */
package de.rendavia.mticket.buyticket.favorite

import de.rendavia.mticket.model.SummaryResult
import de.rendavia.mticket.model.cartprice.CartProduct
import de.rendavia.mticket.model.product.BaseFavorite
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.withContext

class FavoriteRepositoryImpl(
    private val favoritePeer: FavoritePeerWrapper,
    private val coDispatchers: CoDispatchers
) : FavoriteRepository {

    override suspend fun loadFavorite(favoriteId: Long): BaseFavorite = withContext(coDispatchers.io) {
        favoritePeer.loadFavorite(favoriteId)
    }

    override suspend fun loadFavorites(): List<BaseFavorite> = withContext(coDispatchers.io) {
        favoritePeer.loadFavorites()
    }

    override suspend fun removeFavorite(favorite: BaseFavorite) = withContext(coDispatchers.io) {
        favoritePeer.removeFavorite(favorite)
    }

    override suspend fun renameFavorite(favorite: BaseFavorite) = withContext(coDispatchers.io) {
        favoritePeer.renameFavorite(favorite)
    }

    /**
     * The pricing summary and cart product pass straight to the peer together with the favorite.
     */
    override suspend fun updateFavorite(
        favorite: BaseFavorite,
        result: SummaryResult,
        product: CartProduct
    ) = withContext(coDispatchers.io) { favoritePeer.updateFavorite(favorite, result, product) }
}
