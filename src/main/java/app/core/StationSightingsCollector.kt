/*
 * Wraps the beacon event flow so that collecting it runs each event through an emitter that maps
 * devices to stations, using the caller's cache.
 */
package app.core

import java.util.LinkedHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StationSightingsCollector(
    val source: Flow<BeaconEvent>,
    val stationsByDeviceId: LinkedHashMap<String, String?>,
    val service: CheckOutAllowanceService,
) : Flow<Pair<String, Long>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Long>>) =
        StationSightingsEmitter(
            collector,
            stationsByDeviceId,
            service,
        ).let { source.collect(it) }
}
