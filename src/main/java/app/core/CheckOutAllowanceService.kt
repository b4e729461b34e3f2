/*
 * Tracks when the beacon store last matched a beacon event and decides whether a check-out is
 * allowed. start launches a collector in the given scope that keeps the elapsed-realtime stamp of
 * each matched event, and hasRecentCheckIn compares that stamp with the device clock.
 */
package app.core

import com.siemens.mobility.common.time.DeviceClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Decides whether the user may check out by hand during a check-in.
 */
class CheckOutAllowanceService(
    private val scope: CoroutineScope,
    val beaconProvider: EventChannels,
    val fieldDeviceRepository: BeaconStore,
    private val timeProvider: TimeProvider,
    private val deviceClock: DeviceClock,
    private val appConfig: AppConfig,
    private val beOutDetection: BeOutDetection,
    private val checkInInformationRepository: Repository,
) {
    var job: Job? = null

    private var lastStationSighting: Long? = null

    fun start() {
        // Cancels any earlier collector and clears the last sighting, so calling start again opens
        // a fresh window instead of running two collectors.
        job?.cancel()
        lastStationSighting = null
        job = scope.launch {
            beaconProvider.commands().filterIsInstance<BeaconEvent>().collect { event ->
                if (fieldDeviceRepository.sendBeaconEvent(event) != null) {
                    // Only events the store answers with non-null count; the stamp is elapsed
                    // realtime, the same clock that hasRecentCheckIn reads.
                    lastStationSighting = event.elapsedRealtime
                }
            }
        }
    }

    /**
     * Example: a sighting at 10000 ms with the clock at 14000 ms and an interval of 5000 gives
     * 4000 <= 5000, so true; before any sighting the result is false.
     */
    fun hasRecentCheckIn(intervalMillis: Long): Boolean =
        lastStationSighting?.let { deviceClock.elapsedRealTime() - it <= intervalMillis } ?: false

    /**
     * With lockCheckoutForViewedTravelPermission set, checking out is locked once the travel
     * permission of this check-in has been viewed; otherwise it is always allowed.
     */
    fun isCheckOutAllowedFlow(checkInInformation: CheckInInformation): Flow<Boolean> =
        if (appConfig[AppConfig3.lockCheckoutForViewedTravelPermission]) {
            checkInInformationRepository.observeState(checkInInformation.recordingId).map { viewed -> !viewed }
        } else {
            flowOf(true)
        }
}
