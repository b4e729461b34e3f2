package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The stored htaccess credentials (HtaccessRepositoryImpl keeps them encrypted in the htaccess table).
 */
interface HtaccessRepository {
    suspend fun getByHost(protocol: String, host: String): List<HtaccessEntry>

    suspend fun getByProtocolPortHost(protocol: String, port: Int, host: String): List<HtaccessEntry>

    suspend fun getAllWithMatchingHostAndRealm(host: String, realm: String): List<HtaccessEntry>

    suspend fun saveAll(items: List<HtaccessEntry>)

    suspend fun deleteAll()

    fun observeAll(): Flow<List<HtaccessEntry>>
}
