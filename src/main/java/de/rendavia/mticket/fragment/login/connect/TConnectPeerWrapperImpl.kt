/*
 * Adapts TConnectServerPeer to TConnectPeerWrapper by passing each insert, list query and delete
 * straight through to the peer without changing the data.
 */
package de.rendavia.mticket.fragment.login.connect

import de.rendavia.mticket.model.tconnect.TConnectServer
import de.rendavia.mticket.peer.tconnect.TConnectServerPeer

class TConnectPeerWrapperImpl(
    private val tConnectServerPeer: TConnectServerPeer
) : TConnectPeerWrapper {

    override fun insertAll(tConnectServerList: List<TConnectServer>) {
        tConnectServerPeer.insertAll(tConnectServerList)
    }

    override fun getTConnectServerList(): List<TConnectServer> {
        return tConnectServerPeer.queryAll(null, true, null)
    }

    override fun delete(tConnectServer: TConnectServer) {
        tConnectServerPeer.delete(tConnectServer)
    }
}
