/*
 * Adapts InvocationPeer to InvocationPeerWrapper, fetching all invocation events ordered by time,
 * newest first, in one blocking call.
 */
package de.rendavia.mticket.fragment.debug.invocation

import de.rendavia.mticket.peer.invocation.InvocationEvent
import de.rendavia.mticket.peer.invocation.InvocationPeer

class InvocationPeerWrapperImpl(private val invocationPeer: InvocationPeer) :
    InvocationPeerWrapper {

    override fun queryAllByTimeDesc(): List<InvocationEvent> {
        // "time desc" is the ordering passed to the peer, which gives the newest-first order the
        // list shows.
        return invocationPeer.queryAll(null, true, "time desc")
    }

}
