package app.core

import kotlinx.coroutines.flow.Flow

class ExpiredTicketsFlow(private val source: Flow<List<TicketMetaEntity>>, private val repository: TicketMetaRepositoryImpl) :
    Flow<List<Ticket2>> {

    override suspend fun collect(collector: FlowCollector2<List<Ticket2>>) {
        source.collect(object : FlowCollector2<List<TicketMetaEntity>> {
            override suspend fun emit(value: List<TicketMetaEntity>) {
                // Each list is mapped item by item; an empty list emits an empty list.
                collector.emit(value.map { repository.toModel(it) })
            }
        })
    }
}
