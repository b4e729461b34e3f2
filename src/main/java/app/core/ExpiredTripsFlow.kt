package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps an upstream flow of trip entities to a flow of domain trip models
 */
class ExpiredTripsFlow(
    private val upstream: Flow<List<TripEntity>>,
    private val mapper: TripRepositoryImpl
) : Flow<List<TicketTrip>> {
    override suspend fun collect(collector: FlowCollector<List<TicketTrip>>) {
        upstream.collect(object : FlowCollector<List<TripEntity>> {
            override suspend fun emit(value: List<TripEntity>) {
                // Each upstream list is mapped whole and emitted as one list, so an empty upstream
                // list emits an empty list.
                value
                    .map { mapper.toTrip(it) }
                    .let { collector.emit(it) }
            }
        })
    }
}
