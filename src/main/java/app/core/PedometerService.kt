package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Groups the steps reported by a [StepDetector] into [StepLeg]s and keeps the leg in
 * progress in [PedometerStateRepository].
 *
 * A leg is finished when the gap to the next step exceeds [STEP_GAP_SECONDS], when a
 * step lies before the last recorded step, or when no further step arrives within
 * [LEG_TIMEOUT_SECONDS].
 */
class PedometerService(
    scope: CoroutineScope,
    private val stepDetectorService: StepDetector,
    private val pedometerStateRepository: PedometerStateRepository,
) {

    val stepLegFlow: SharedFlow<StepLeg> = channelFlow {
        // Resume the timeout of a leg that was persisted before
        var legJob: Job? = (pedometerStateRepository.read() as? PedometerState.Leg)?.let { launchLegEnd(it) }
        stepDetectorService.stepFlow.collect { step ->
            legJob?.cancelAndJoin()
            var state = pedometerStateRepository.read()
            if (state is PedometerState.Leg) {
                // A long pause or a step before the last one ends the current leg
                if (step.realtimeNanos - state.lastNanos > STEP_GAP_SECONDS.inWholeNanoseconds ||
                    step.realtimeNanos < state.lastNanos
                ) {
                    send(StepLeg(state.steps, state.startNanos, state.lastNanos))
                    state = PedometerState.Idle
                }
            }
            val leg = when (state) {
                PedometerState.Idle -> PedometerState.Leg(
                    steps = 1,
                    startNanos = step.realtimeNanos,
                    lastNanos = step.realtimeNanos,
                )

                is PedometerState.Leg -> PedometerState.Leg(
                    steps = state.steps + 1,
                    startNanos = state.startNanos,
                    lastNanos = step.realtimeNanos,
                )
            }
            pedometerStateRepository.write(leg)
            legJob = launchLegEnd(leg)
        }
        // Keeps the producer open after the step flow completes, until collection is cancelled.
        awaitClose()
    }
        .catch { pedometerStateRepository.write(PedometerState.Idle) }
        .shareIn(scope, SharingStarted.WhileSubscribed(1000L, 0L), 0)

    /**
     * Finishes [leg] once no further step arrived within [LEG_TIMEOUT_SECONDS].
     */
    private fun ProducerScope<StepLeg>.launchLegEnd(leg: PedometerState.Leg): Job = launch {
        delay(LEG_TIMEOUT_SECONDS)
        send(StepLeg(leg.steps, leg.startNanos, leg.lastNanos))
        pedometerStateRepository.write(PedometerState.Idle)
    }

    companion object {
        /**
         * Longer than the step gap. A step arriving 5 to 7 s after the last one still ends the leg
         * through the gap check.
         */
        private val LEG_TIMEOUT_SECONDS: Duration = 7.seconds
        private val STEP_GAP_SECONDS: Duration = 5.seconds
    }
}
