package app.core

import com.siemens.mobility.common.time.DeviceClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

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
