/*
 * Counts down the whole seconds left until the newest check-in's manual check-out deadline. It
 * emits null when there is no check-in or once the deadline has passed, and then stops.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.ceil

class RemainingCheckOutTimeFlow(val viewModel: XixoDashboardViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Long?>,
        resource: Resource<List<CheckIn>>
    ) {
        val latestCheckIn = resource.data?.lastOrNull()

        if(latestCheckIn == null) collector.emit(null)
        else {
            while(true) {
                // The configured duration is read again on each tick and treated as seconds. For
                // example, a 60 s duration with 59,200 ms elapsed leaves 800 ms.
                val checkOutTime =
                    latestCheckIn.checkInTime.toEpochMilli() +
                        viewModel.checkInRepository.config().get(AppConfig3.manualUserCheckoutDuration)
                            .toLong()
                            .times(1000) - viewModel.clock.now().toEpochMilli()

                if(checkOutTime < 0) {
                    collector.emit(null)
                    break
                } else {
                    val checkOutSeconds = ceil(checkOutTime / 1000.0).toLong()

                    collector.emit(checkOutSeconds)

                    // Wait until the shown number of seconds changes.
                    val subsecondRestTime = checkOutTime - (checkOutSeconds - 1).times(1000)
                    // Rounding up means 2,300 ms left shows 3, and the loop waits 300 ms until
                    // 2,000 ms, when the shown value becomes 2.
                    val millisToNextSec = if(subsecondRestTime > 0) subsecondRestTime else 1000L

                    delay(millisToNextSec)
                }
            }
        }
    }
}
