/*
 * Suspend operations over stored favourites, plus a non-suspending observeAll that returns a flow
 * of the list for continuous observation.
 */
package app.core

import java.io.Serializable

/**
 * The stored shop favorites (FavoriteRepository keeps them in the favorite table).
 */
interface FavoriteDataSource {
    suspend fun clear()

    suspend fun getAll(): Serializable

    suspend fun deleteFavoriteWithTicketUserId(ticketUserId: Long)

    fun observeAll(): FavoriteListFlow

    /**
     * The nullable result lets a lookup with no matching id return null.
     */
    suspend fun getById(id: Int): BaseFavorite?

    suspend fun deleteFavoritesNotMatchingAProduct()

    suspend fun rename(favorite: BaseFavorite)

    suspend fun save(favorite: BaseFavorite, params: ProductSummary, validation: Product)

    suspend fun insert(favorite: BaseFavorite): Int

    suspend fun delete(favorite: BaseFavorite)
}
