/*
 * Wraps an entity flow as a flow of Ticket3, converting each value with the mapper's toModel only
 * as it is collected.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketMetaMappingFlow(
    val flow: Flow<TicketMetaEntity?>,
    val mapper: TicketMetaRepositoryImpl,
) : Flow<Ticket3?> {
    override suspend fun collect(collector: FlowCollector<Ticket3?>) {
        flow.collect(TicketMetaCollector(collector, mapper))
    }
}
