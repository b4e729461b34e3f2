/*
 * Emits every station sighting built from the beacon provider's device id flow into the given
 * collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class StationSightingsLambda(
    val service: CheckOutAllowanceService,
) {
    suspend fun invokeSuspend(collector: FlowCollector<Pair<String, Long>>) {
        // Each invocation gets a fresh cache, so station lookups are not shared between
        // collections.
        val stationsByDeviceId = linkedMapOf<String, String?>()
        collector.emitAll(
            StationSightingsCollector(
                service.beaconProvider.observeDeviceIds(),
                stationsByDeviceId,
                service,
            ),
        )
    }
}
