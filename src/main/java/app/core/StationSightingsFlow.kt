package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

class StationSightingsFlow(private val service: CheckOutAllowanceService) {

    suspend fun collectTo(onStationDetected: FlowCollector<Pair<String, Long>>) {
        // Each collectTo call starts with an empty cache; entries are never removed, so it grows
        // with distinct beacons.
        val resolvedStationCache = LinkedHashMap<BeaconKey, String?>()

        service.beaconProvider.scanEvents()
            .mapNotNull { event ->
                val key = BeaconKey.from(event)
                val stationId = if (resolvedStationCache.containsKey(key)) {
                    // Known beacon: reuse the cached result (non-suspending)
                    resolvedStationCache[key]
                } else {
                    // New beacon: look it up and cache the result.
                    // Cache even null results to avoid re-fetching unknown beacons.
                    val fetched = service.fieldDeviceRepository.fetchByRequest(event)?.stationId
                    resolvedStationCache[key] = fetched
                    fetched
                }
                // Beacons without a station are dropped; others emit the station id with the
                // event's elapsed real time.
                stationId?.let { it to event.elapsedRealTime }
            }
            .collect(onStationDetected)
    }
}
