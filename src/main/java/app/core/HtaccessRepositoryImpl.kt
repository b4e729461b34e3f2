/*
 * Wraps an HtaccessDao to read, filter, save and delete htaccess entries. Most lookups are suspend
 * calls that go straight to the DAO. One blocking variant lets callers outside coroutines match
 * entries by URL.
 */
package app.core

import java.net.URL
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class HtaccessRepositoryImpl(
    private val htaccessDao: HtaccessDao
) : HtaccessRepository {

    override suspend fun getByHost(protocol: String, host: String): List<HtaccessEntry> {
        // Takes only the first emission of the observed list and filters it in memory by protocol
        // and host, so port is ignored here.
        return htaccessDao.getAll().first().filter { it.protocol == protocol && it.host == host }
    }

    // Falls back to the protocol's default port and blocks until the lookup is done
    fun getAllWithMatchingURLBlocking(url: URL): List<HtaccessEntry> {
        // URL.port is -1 when the URL has no explicit port, so an http URL without one resolves to
        // 80 through defaultPort.
        val port = url.port.takeUnless { it == -1 } ?: url.defaultPort
        return runBlocking(EmptyCoroutineContext) {
            getByProtocolPortHost(url.protocol, port, url.host)
        }
    }

    override suspend fun getByProtocolPortHost(
        protocol: String,
        port: Int,
        host: String
    ): List<HtaccessEntry> {
        return htaccessDao.findByProtocolPortHost(protocol, port, host)
    }

    override suspend fun getAllWithMatchingHostAndRealm(host: String, realm: String): List<HtaccessEntry> {
        return htaccessDao.findByHostAndRealm(host, realm)
    }

    override suspend fun saveAll(items: List<HtaccessEntry>) {
        // Passes the DAO an ArrayList copy of the given items.
        htaccessDao.insert(ArrayList(items))
    }

    override suspend fun deleteAll() {
        htaccessDao.deleteAll()
    }

    override fun observeAll(): Flow<List<HtaccessEntry>> {
        // Unlike getByHost, returns the live flow, so collectors see every later change.
        return htaccessDao.getAll()
    }
}
