/*
 * Declares bindings from the repository and peer-wrapper implementations to their interfaces, and
 * builds a TConnectServerPeer from a Context.
 */
package de.rendavia.mticket.fragment.login.connect

import android.content.Context

import de.rendavia.mticket.peer.tconnect.TConnectServerPeer

interface TConnectModule {

    fun tConnectRepository(tConnectRepositoryImpl: TConnectRepositoryImpl): TConnectRepository

    fun tConnectPeerWrapper(tConnectPeerWrapperImpl: TConnectPeerWrapperImpl): TConnectPeerWrapper

    companion object {
        fun provideTConnectServerPeer(context: Context): TConnectServerPeer {
            return TConnectServerPeer(context)
        }
    }
}
