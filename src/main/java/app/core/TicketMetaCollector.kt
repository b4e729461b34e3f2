/*
 * Forwards each emitted ticket entity to the wrapped collector after converting it with toModel. A
 * null entity is passed on as null.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class TicketMetaCollector(
    private val collector: FlowCollector<Ticket3?>,
    private val mapper: TicketMetaRepositoryImpl,
) : FlowCollector<TicketMetaEntity?> {
    override suspend fun emit(value: TicketMetaEntity?) {
        collector.emit(value?.let { with(mapper) { it.toModel() } })
    }
}
