/*
 * Runs the wrapper's blocking query on the IO dispatcher from CoDispatchers, so a coroutine caller
 * such as the list view model can suspend rather than block its own thread.
 */
package de.rendavia.mticket.fragment.debug.invocation

import de.rendavia.mticket.peer.invocation.InvocationEvent
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.withContext

class InvocationRepositoryImpl(
    private val invocationPeer: InvocationPeerWrapper,
    private val coroutineDispatchers: CoDispatchers
) : InvocationRepository {

    override suspend fun queryAllByTimeDesc(): List<InvocationEvent> {
        // Exceptions from the query propagate out of withContext to the caller, where the view
        // model turns them into its error value.
        return withContext(coroutineDispatchers.io) { invocationPeer.queryAllByTimeDesc() }
    }

}
