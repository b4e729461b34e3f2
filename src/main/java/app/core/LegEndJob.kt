/*
 * After delaying by PedometerService.LEG_TIMEOUT_SECONDS, sends a StepLeg from the captured leg
 * data to the channel, then emits LegEnded; cancellation during the delay sends nothing.
 */
package app.core

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay

class LegEndJob(
    private val legEndCollector: SendChannel<StepLeg>,
    private val legData: PedometerState.LegData,
    private val pedometer: PedometerService
) {

    suspend operator fun invoke() {
        delay(PedometerService.LEG_TIMEOUT_SECONDS)
        val leg = StepLeg(legData.stepCount, legData.startTime, legData.endTime)
        legEndCollector.send(leg)
        pedometer.pedometerStateRepository.emit(PedometerState.LegEnded)
    }
}
