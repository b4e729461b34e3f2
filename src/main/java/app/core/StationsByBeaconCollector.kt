/*
 * Picks the strongest scan event per beacon, then tries beacons from strongest to weakest until
 * the store resolves an intermediate stop for the current recording. Beacons tried without a
 * result are added to the shared result holder; null is returned when no recording is active or no
 * beacon resolves.
 */
package app.core

class StationsByBeaconCollector(
    private val service: ScanStore,
    private val stations: List<ScanEvent>,
    private val resultHolder: kotlin.jvm.internal.Ref.ObjectRef<Set<BeaconKey>>,
) {
    suspend operator fun invoke(): IntermediateStation? {
        val recordingId = service.recordingId ?: return null
        // Keeps the strongest event per beacon; on equal signal the later event wins.
        val stationsByBeacon = BeaconKeySelector(stations).aggregate { _, strongest: ScanEvent?, event, _ ->
            strongest?.takeIf { it.rssi > event.rssi } ?: event
        }
        val nonDispatchableBeacons = mutableSetOf<BeaconKey>()
        var stationFromScan: IntermediateStation? = null
        // Only beacons before the first match are marked; weaker beacons after it are never tried.
        for (it in stationsByBeacon.entries.sortedWith(StrongestStationComparator())) {
            stationFromScan = service.loadIntermediateStop(it.value, recordingId)
            if(stationFromScan != null) {
                break
            }
            nonDispatchableBeacons.add(it.key)
        }
        if(nonDispatchableBeacons.isNotEmpty()) {
            resultHolder.element += nonDispatchableBeacons
        }
        return stationFromScan
    }
}
