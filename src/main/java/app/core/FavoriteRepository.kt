/*
 * Keeps favorites in a FavoriteStore. The companion's two mappers convert each favorite between
 * the BaseFavorite model and the BaseFavoriteEntity row, holding the product identifier and the
 * ticket action as Gson JSON strings. Reads map rows to models. Writes map models to entities and
 * pass their fields to the store. Saving fills in a default ticket action and attaches the
 * validated product before updating. Pruning compares stored identifiers against the providers
 * listed by the product repository.
 */
package app.core

import java.io.Serializable

class FavoriteRepository(
    private val dao: FavoriteStore,
    private val productRepository: ProductRepository
) : FavoriteDataSource {

    companion object {
        /**
         * Parses the two JSON columns back into an ActionResult and a TicketAction2; the other
         * fields are copied as stored.
         */
        fun toFavorite(f: BaseFavoriteEntity): BaseFavorite = BaseFavorite().apply {
            favoriteId = f.id
            favoriteName = f.favoriteName
            productIdentifier = JsonSupport.gson.fromJson(f.productIdentifier, ActionResult::class.java)
            productRef = f.productRef
            productPath = f.productPath
            favoriteFieldSummary = f.favoriteFieldSummary
            ticketAction = JsonSupport.gson.fromJson(f.nextAction, TicketAction2::class.java)
        }

        /**
         * The ticket action's action name goes in its own column beside the full JSON, and is null
         * when there is no ticket action.
         */
        fun toEntity(f: BaseFavorite): BaseFavoriteEntity = BaseFavoriteEntity(
            f.favoriteId,
            f.favoriteName,
            JsonSupport.gson.toJson(f.productIdentifier),
            f.productRef,
            f.productPath,
            f.favoriteFieldSummary,
            f.ticketAction?.action,
            JsonSupport.gson.toJson(f.ticketAction)
        )
    }

    override suspend fun clear() = dao.deleteAll()

    override suspend fun getAll(): Serializable = ArrayList(dao.getAll().map(::toFavorite))

    override suspend fun deleteFavoriteWithTicketUserId(ticketUserId: Long) {
        dao.getAll()
            .map(::toFavorite)
            .forEach { favorite: BaseFavorite ->
                val ticketUser: String? = ProductSummary.fromJson(favorite).productValues["TICKET_USER"]
                if (ticketUser?.toLong() == ticketUserId) {
                    dao.deleteById(favorite.favoriteId)
                }
            }
    }

    override fun observeAll(): FavoriteListFlow = FavoriteListFlow(dao.observeFavorites(), this)

    override suspend fun getById(id: Int): BaseFavorite? = dao.findById(id)?.let(::toFavorite)

    override suspend fun deleteFavoritesNotMatchingAProduct() {
        // Favorites are matched by comparing identifier JSON strings, the same form toEntity
        // stores in productIdentifier.
        val productTariffs = productRepository.getAllProducts().map { JsonSupport.gson.toJson(it.provider) }
        dao.deleteByIds(ArrayList(productTariffs))
    }

    override suspend fun rename(favorite: BaseFavorite) {
        dao.updateName(favorite.favoriteId, favorite.favoriteName)
    }

    override suspend fun save(favorite: BaseFavorite, params: ProductSummary, validation: Product) {
        if (favorite.ticketAction == null) {
            favorite.ticketAction = TicketCartProductAction().apply { setAction("PRODUCT_TICKEOS_CREATE_FAVORITE") }
        }
        // Runs on the default action too, so every saved favorite carries the validated product.
        favorite.ticketAction?.setCartProduct(validation)
        // productRef, productPath and the stored summary of the entity are not written by update;
        // the summary is replaced by params.
        val entity = toEntity(favorite)
        val paramsSerialized = JsonSupport.gson.toJson(params)
        dao.update(
            entity.id,
            entity.favoriteName,
            entity.productIdentifier,
            paramsSerialized,
            entity.nextActionType,
            entity.nextAction
        )
    }

    override suspend fun insert(favorite: BaseFavorite): Int {
        val alias = favorite.favoriteName
        // Returns 2 without writing when a favorite with this name already exists, and 1 after
        // inserting, so names stay unique.
        return if (dao.findByName(alias) != null) 2
            else {
                val e = toEntity(favorite)
                dao.insert(e)
                1
            }
    }

    override suspend fun delete(favorite: BaseFavorite) {
        dao.deleteById(favorite.favoriteId)
    }

}
