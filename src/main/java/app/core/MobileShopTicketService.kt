/*
 * Adapts TicketPresenter to TicketService. observeTicket joins the ticket entry flow and the
 * ticket metadata flow for one id, and TicketFlowCombiner turns each pair into a Resource.
 */
package app.core

import de.rendavia.mobility.ticket.api.TicketService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.onStart

class MobileShopTicketService(
    private val dataSource: TicketPresenter
) : TicketService {
    /**
     * Returns ValueEmitter(null) for any key and id without using the data source.
     */
    override suspend fun requestTicket(
        sourceKey: String,
        sourceId: String
    ) = ValueEmitter(null)

    override fun observeTicket(sourceKey: String, sourceId: String): Flow<Resource<NativeTicket>> {
        // Any key other than "ticket" throws IllegalArgumentException when observeTicket is
        // called, before any flow exists.
        require(sourceKey == "ticket") { "Unknown source key: $sourceKey" }

        val ticketDataFlow  = dataSource.repository.query(sourceId)
        val ticketMetaFlow  = dataSource.ticketAccess.findTicket(sourceId)
        // combineTransform starts only once both flows have emitted, then runs again for each new
        // value from either.
        val combinedFlow: Flow<Resource<NativeTicket>> =
            combineTransform(ticketDataFlow, ticketMetaFlow) { ticketEntry, ticketInfo ->
                TicketFlowCombiner(dataSource, sourceId).emitTicket(this, ticketEntry, ticketInfo)
            }

        // The leading loading value covers the time before both sources have produced anything.
        return combinedFlow.onStart { emit(Resource.loading(null)) }
    }

    override fun cancelTicket(sourceKey: String, sourceId: String) =
        TicketService.Preconditions.requireKeys(sourceKey, sourceId)
}
