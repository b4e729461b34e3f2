/*
 * Maps each list of trip entities emitted upstream to TicketTrip values through the repository's
 * toTrip and forwards it downstream.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnexpiredTripsFlow(
        private val upstream: Flow<List<TripEntity>>
    , private val tripMapper: TripRepositoryImpl
) : Flow<List<TicketTrip>> {

    override suspend fun collect(collector: FlowCollector<List<TicketTrip>>) {
        upstream.collect(UnexpiredTripsFlowCollector(collector, tripMapper))
    }

    class UnexpiredTripsFlowCollector(
        private val collector: FlowCollector<List<TicketTrip>>
        , private val repository: TripRepositoryImpl
    ) : FlowCollector<List<TripEntity>> {

        override suspend fun emit(value: List<TripEntity>) {
            // Nothing is filtered here: the output keeps the input's size and order, and an empty
            // list is forwarded as empty.
            val filteredTrips = value.map { repository.toTrip(it) }
            collector.emit(filteredTrips)
        }
    }

}
