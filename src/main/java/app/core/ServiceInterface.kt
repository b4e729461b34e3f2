/*
 * Declares suspend reads of every top seller or of one by id (null when there is none), a bulk
 * insert, a delete-all and a Flow of the whole list.
 */
package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Room access to the top_seller table.
 */
interface ServiceInterface {
    suspend fun getAll(): List<@JvmSuppressWildcards TopSeller>

    suspend fun insertAll(list: ArrayList<TopSeller>)

    fun observeAll(): Flow<List<TopSeller>>

    suspend fun deleteAll()

    suspend fun getById(id: Int): TopSeller?
}
