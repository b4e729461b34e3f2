package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Room access to the favorite table; FavoriteDao implements it.
 */
interface FavoriteStore {
    suspend fun deleteAll()

    fun observeFavorites(): Flow<List<BaseFavoriteEntity>>

    suspend fun findById(key: Int): BaseFavoriteEntity?

    suspend fun getAll(): List<BaseFavoriteEntity>

    suspend fun findByName(name: String): BaseFavoriteEntity?

    /** Deletes the favorites whose product identifier is not in the list. */
    suspend fun deleteByIds(list: ArrayList<String>)

    suspend fun insert(entity: BaseFavoriteEntity)

    suspend fun deleteById(key: Int)

    suspend fun updateName(key: Int, name: String)

    suspend fun update(
        key: Int,
        name: String,
        productIdentifier: String,
        favoriteFieldSummary: String,
        nextActionType: String?,
        nextAction: String?,
    )
}
