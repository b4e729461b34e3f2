package de.rendavia.mticket.fragment.login.connect

import de.rendavia.mticket.model.tconnect.TConnectServer
import de.rendavia.mticket.utils.CoDispatchers

import kotlinx.coroutines.withContext

/**
 * Every peer call runs on the io dispatcher, so callers can invoke these suspend functions from
 * the main thread.
 */
class TConnectRepositoryImpl(
    private val tConnectPeer: TConnectPeerWrapper,
    private val coDispatchers: CoDispatchers
) : TConnectRepository {

    override suspend fun getTConnectServerList(): List<TConnectServer> = withContext(coDispatchers.io) {
        tConnectPeer.getTConnectServerList()
    }

    override suspend fun addTConnectServerList(list: List<TConnectServer>) = withContext(coDispatchers.io) {
        tConnectPeer.insertAll(list)
    }

    override suspend fun removeTConnectServer(server: TConnectServer) = withContext(coDispatchers.io) {
        tConnectPeer.delete(server)
    }
}
