package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Emits whether a station beacon is visible for the given interval; a negative interval emits false.
 */
internal class StationBeaconVisibleFlow(
    private val service: CheckOutAllowanceService,
) {

    suspend fun transform(
        collector: FlowCollector<Boolean>,
        value: Long,
    ) {
        // Scales by 1000, so 30 becomes 30000. A negative value stays negative and yields false.
        val millis = value * 1000L
        val visibility = if (millis < 0) {
            flowOf(false)
        } else {
            // transformLatest cancels the running loop and starts a new one on each restartTrigger
            // emission.
            service.restartTrigger.transformLatest(StationBeaconVisibilityLoop(service, millis))
        }
        collector.emitAll(visibility)
    }
}
