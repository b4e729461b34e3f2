/*
 * Wraps a flow of optional ticket data so that collectors receive lists of zero or one ticket row.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TicketListFlow(private val flow: Flow<TicketData?>) :
    Flow<List<TicketRow.XiXoTicket>> {
    override suspend fun collect(collector: FlowCollector<List<TicketRow.XiXoTicket>>) {
        flow.collect(TicketListCollector(collector))
    }
}
