package app.core

import java.io.Serializable

class FavoriteRepository(
    private val dao: FavoriteDao,
    private val productRepository: ProductRepository
) : FavoriteDataSource {

    companion object {
        fun toFavorite(f: FavoriteEntity): Favorite = Favorite().apply {
            id = f.id
            favoriteName = f.alias
            productIdentifier = JsonConverter.instance.fromJson(ProductIdentifier::class.java, f.tariffId)
            stationName = f.stationName
            stationUic = f.stationUic
            baseTicketPrice = f.baseTicketPrice
            tariff = JsonConverter.instance.fromJson(Tariff::class.java, f.tariffSerialized)
        }

        fun toEntity(f: Favorite): FavoriteEntity = FavoriteEntity(
            id = f.id,
            alias = f.favoriteName,
            tariffId = f.productIdentifier.toJson(),
            stationName = f.stationName,
            stationUic = f.stationUic,
            baseTicketPrice = f.baseTicketPrice,
            errorSerialized = f.tariff?.error,
            tariffSerialized = JsonConverter.instance.toJson(f.tariff)
        )
    }

    override suspend fun clear() = dao.deleteAll()

    /**
     * ArrayList is used because the return type must be Serializable.
     */
    override suspend fun getAll(): Serializable = ArrayList(dao.getAll().map(::toFavorite))

    override suspend fun deleteFavoriteWithTicketUserId(ticketUserId: Long) {
        dao.getAll()
            .map(::toFavorite)
            .forEach { favorite: Favorite ->
                val ticketUser: String? = FavoriteParameters.from(favorite).parameters["TICKET_USER"]
                // A missing TICKET_USER skips the favorite. A non-numeric value throws
                // NumberFormatException and stops the loop.
                if (ticketUser?.toLong() == ticketUserId) {
                    dao.deleteById(favorite.id)
                }
            }
    }

    override fun observeAll(): FavoriteFlow = FavoriteFlow(dao.observeAll(), this)

    override suspend fun getById(id: Int): Favorite? = dao.getById(id)?.let(::toFavorite)

    override suspend fun deleteFavoritesNotMatchingAProduct() {
        // Favorites are matched by comparing identifier JSON strings, the same form toEntity
        // stores in tariffId.
        val productTariffs = productRepository.getAllProducts().map { it.identifier.toJson() }
        dao.deleteAllNotIn(productTariffs)
    }

    override suspend fun rename(favorite: Favorite) {
        dao.rename(favorite.id, favorite.favoriteName)
    }

    override suspend fun save(favorite: Favorite, params: FavoriteParameters, validation: Validation) {
        // A favorite without a tariff gets a placeholder so the validation can be attached and
        // serialized.
        if (favorite.tariff == null) {
            favorite.tariff = BasicTariff().apply { setName("PRODUCT_TICKEOS_CREATE_FAVORITE") }
        }
        favorite.tariff?.setValidation(validation)
        // Destructuring is positional: the fourth to sixth entity fields are dropped and not
        // written by update. Reordering FavoriteEntity's constructor shifts these values.
        val (id, alias, tariffId, _, _, _, errorSerialized, tariffSerialized) = toEntity(
            favorite
        )
        val paramsSerialized = JsonConverter.instance.toJson(params)
        dao.update(
            id = id,
            alias = alias,
            tariffId = tariffId,
            paramsSerialized = paramsSerialized,
            errorSerialized = errorSerialized,
            tariffSerialized = tariffSerialized
        )
    }

    override suspend fun insert(favorite: Favorite): Int {
        val alias = favorite.favoriteName
        // Returns 2 without inserting if the alias already exists, otherwise 1 after inserting.
        return if (dao.getByName(alias) != null) 2
            else {
                val e = toEntity(favorite)
                dao.insert(e)
                1
            }
    }

    override suspend fun delete(favorite: Favorite) {
        dao.deleteById(favorite.id)
    }

}
