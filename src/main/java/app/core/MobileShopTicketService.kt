package app.core

import de.rendavia.mobility.ticket.api.TicketService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.onStart

class MobileShopTicketService(
    private val dataSource: MobileShopTicketUseCases
) : TicketService {
    override suspend fun requestTicket(
        sourceKey: String,
        sourceId: String
    ) = TicketRequestResult(null)

    /**
     * Only the "ticket" source key is accepted; any other key throws IllegalArgumentException
     * before any flow is built.
     */
    override fun observeTicket(sourceKey: String, sourceId: String): Flow<Resource<Ticket>> {
        require(sourceKey == "ticket") { "Unknown source key: $sourceKey" }

        val ticketDataFlow  = dataSource.repository.ticketFlow(sourceId)
        val ticketMetaFlow  = dataSource.ticketAccess.metaFlow(sourceId)
        // Nothing is combined until both flows have emitted once; after that, each emission from
        // either side re-runs the combiner with the other side's latest value.
        val combinedFlow: Flow<Resource<Ticket>> =
            combineTransform(ticketDataFlow, ticketMetaFlow) { ticketEntry, ticketInfo ->
                TicketFlowCombiner(dataSource, sourceId).emitTicket(this, ticketEntry, ticketInfo)
            }

        return combinedFlow.onStart { Resource.loading() }
    }

    override fun cancelTicket(sourceKey: String, sourceId: String) =
        TicketService.Preconditions.requireKeys(sourceKey, sourceId)
}
