/*
 * Maps each beacon event to its device's station id and sends that station with the event
 * timestamp downstream, dropping events whose device has no station.
 */
package app.core

import java.util.LinkedHashMap
import kotlinx.coroutines.flow.FlowCollector

internal class StationSightingsEmitter(
    val collector: FlowCollector<Pair<String, Long>>,
    val stationsByDeviceId: LinkedHashMap<String, String?>,
    val service: CheckOutAllowanceService,
) : FlowCollector<BeaconEvent> {
    override suspend fun emit(value: BeaconEvent) {
        val deviceId = value.deviceId
        // Devices looked up before are answered from the cache, unknown ones included.
        val stationId =
            if (stationsByDeviceId.containsKey(deviceId)) {
                stationsByDeviceId[deviceId]
            } else {
                // The lookup result is stored before anything is emitted, so the repository is
                // queried at most once per device id for as long as this map lives.
                service.fieldDeviceRepository.findByKey(value.deviceId)?.stationId.also {
                    stationsByDeviceId[deviceId] = it
                }
            }
        stationId?.let { collector.emit(it to value.timestamp) }
    }
}
