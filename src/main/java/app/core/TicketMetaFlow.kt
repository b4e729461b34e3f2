/*
 * Maps each collected TicketMetaEntity list to Ticket3 models with the mapper's toModel extension;
 * nothing runs until collected.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketMetaFlow(
    private val source: Flow<List<TicketMetaEntity>>,
    private val mapper: TicketMetaRepositoryImpl
) : Flow<List<Ticket3>> {

    override suspend fun collect(collector: FlowCollector<List<Ticket3>>) {
        source.collect { list -> collector.emit(list.map { with(mapper) { it.toModel() } }) }
    }
}
