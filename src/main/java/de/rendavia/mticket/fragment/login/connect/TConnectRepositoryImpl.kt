/*
 * Exposes stored servers as a Flow that reloads after every change made through this repository.
 * Reads and writes run on the IO dispatcher. Each write increments a version counter, and getStore
 * maps every version value to a fresh query.
 */
package de.rendavia.mticket.fragment.login.connect

import de.rendavia.mticket.model.tconnect.TConnectServer
import de.rendavia.mticket.utils.CoDispatchers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class TConnectRepositoryImpl(
    private val tConnectPeer: TConnectPeerWrapper,
    private val coDispatchers: CoDispatchers
) : TConnectRepository {

    /**
     * This is only a change signal. It starts at 0, so a new collector gets one initial load.
     * Changes made to the peer outside this class trigger no reload.
     */
    private val version = MutableStateFlow(0)

    override fun getStore(): Flow<List<TConnectServer>> = version.map { getTConnectServerList() }

    override suspend fun getTConnectServerList(): List<TConnectServer> = withContext(coDispatchers.io) {
        tConnectPeer.getTConnectServerList()
    }

    override suspend fun addTConnectServerList(list: List<TConnectServer>) = withContext(coDispatchers.io) {
        tConnectPeer.insertAll(list)
        // The increment comes after the insert, so collectors re-query and see the new rows.
        version.update { it + 1 }
    }

    override suspend fun removeTConnectServer(server: TConnectServer) = withContext(coDispatchers.io) {
        tConnectPeer.delete(server)
        version.update { it + 1 }
    }
}
