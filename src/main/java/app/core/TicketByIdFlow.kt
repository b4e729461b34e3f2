/*
 * Turns a stream of nullable ticket entities into a stream of ticket entries, converting each
 * value with TicketRepositoryImpl.mapToTicket and passing nulls through unchanged.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketByIdFlow(
    private val upstream: Flow<BaseTicketEntity?>,
    private val mapper: TicketRepositoryImpl,
) : Flow<TicketEntry?> {

    override suspend fun collect(collector: FlowCollector<TicketEntry?>) {
        upstream.collect { baseEntity ->
            val ticket = baseEntity?.let { TicketRepositoryImpl.mapToTicket(it) }
            collector.emit(ticket)
        }
    }
}
