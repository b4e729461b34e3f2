package app.core

import java.net.URL
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class HtaccessRepositoryImpl(
    private val htaccessDao: HtaccessDao
) : HtaccessRepository {

    override suspend fun getByHost(protocol: String, host: String): List<HtaccessEntry> {
        return htaccessDao.getByHost(protocol, host)
            .map { it.toDomain() }
    }

    // Falls back to the protocol's default port and blocks until the lookup is done
    fun getAllWithMatchingURLBlocking(url: URL): List<HtaccessEntry> {
        // URL.port is -1 when none is given, so an http URL without a port is looked up with 80.
        val port = url.port.takeUnless { it == -1 } ?: url.defaultPort
        // This blocks the calling thread until the DAO query returns.
        return runBlocking(EmptyCoroutineContext) {
            getByProtocolPortHost(url.protocol, port, url.host)
        }
    }

    override suspend fun getByProtocolPortHost(
        protocol: String,
        port: Int,
        host: String
    ): List<HtaccessEntry> {
        return htaccessDao.getByProtocolPortHost(protocol, port, host)
            .map { it.toDomain() }
    }

    override suspend fun getAllWithMatchingHostAndRealm(host: String, realm: String): List<HtaccessEntry> {
        return htaccessDao.findByHostAndRealm(host, realm)
            .map { it.toDomain() }
    }

    override suspend fun saveAll(items: List<HtaccessEntry>) {
        htaccessDao.saveAll(items.map { it.toEntity() })
    }

    override suspend fun deleteAll() {
        htaccessDao.deleteAll()
    }

    override fun observeAll(): Flow<List<HtaccessEntry>> {
        return htaccessDao.getAll().map { it.map { item -> item.toDomain() } }
    }

    private fun HtaccessEntry.toEntity(): HtaccessDbEntity {
        val iv = HtaccessKey(this)
        return HtaccessDbEntity(
            port = port,
            protocol = protocol,
            host = host,
            realm = realm,
            username = AESCipher.encrypt(username, iv) ?: "",
            password = AESCipher.encrypt(password, iv) ?: ""
        )
    }

    fun HtaccessDbEntity.toDomain(): HtaccessEntry {
        val item = HtaccessEntry().also {
            it.port = port
            it.protocol = protocol
            it.host = host
            it.realm = realm
        }
        // This must come after the four fields are copied and before the credentials are set,
        // matching the key used in toEntity.
        val ivEnc = HtaccessKey(item)
        item.username = AESCipher.decrypt(username, ivEnc)
        item.password = AESCipher.decrypt(password, ivEnc)
        return item
    }

}
