/*
 * Given a collector and a Throwable, supplies a stream of nearby-station lists by emitting
 * everything from a flow built over the stored search-result source. That flow wraps the source
 * with an emitter that turns each search result into a station list. The source is collected anew
 * each time invoke runs.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class NearbyStationsCollector(
    private val sourceFlow: Flow<NearbyStopsFinder.SearchResult>,
    private val service: NearbyStopsFinder,
) {
    // The failure is not inspected; the mapped source flow is emitted instead.
    suspend operator fun invoke(
        collector: FlowCollector<List<StationWithDistance>>,
        cause: Throwable,
    ) {
        // emitAll suspends until the wrapped source completes, forwarding each mapped list in
        // order.
        collector.emitAll(
            NearbyStationsFlow(
                sourceFlow = sourceFlow,
                service = service,
            ),
        )
    }

    private class NearbyStationsFlow(
        private val sourceFlow: Flow<NearbyStopsFinder.SearchResult>,
        private val service: NearbyStopsFinder,
    ) : Flow<List<StationWithDistance>> {
        override suspend fun collect(collector: FlowCollector<List<StationWithDistance>>) {
            sourceFlow.collect(
                collector = NearbyStationsEmitter(
                    collector = collector,
                    service = service,
                ),
            )
        }

        /**
         * The type parameter lets this instance collect the source directly, and each value is
         * cast back to SearchResult before mapping.
         */
        private class NearbyStationsEmitter<T>(
            private val collector: FlowCollector<List<StationWithDistance>>,
            private val service: NearbyStopsFinder,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(
                    when (val searchResult = value as NearbyStopsFinder.SearchResult) {
                        is NearbyStopsFinder.SearchResult.Result -> NearbyStopsFinder.toNearbyStops(searchResult.stations, null)
                        // A TooFewLetters result emits an empty list rather than being skipped, so
                        // collectors still receive a value for a query that is too short.
                        NearbyStopsFinder.SearchResult.TooFewLetters -> emptyList()
                    },
                )
            }
        }
    }
}
