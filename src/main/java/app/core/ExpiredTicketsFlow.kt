/*
 * Re-emits every list from the source flow with each ticket entity converted to a model by the
 * repository's toModel extension.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpiredTicketsFlow(private val source: Flow<List<TicketMetaEntity>>, private val repository: TicketMetaRepositoryImpl) :
    Flow<List<Ticket3>> {

    override suspend fun collect(collector: FlowCollector<List<Ticket3>>) {
        source.collect(object : FlowCollector<List<TicketMetaEntity>> {
            override suspend fun emit(value: List<TicketMetaEntity>) {
                // The conversion runs inside the repository's scope because toModel is a member
                // extension of the repository.
                collector.emit(value.map { with(repository) { it.toModel() } })
            }
        })
    }
}
