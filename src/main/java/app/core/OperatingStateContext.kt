package app.core

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * While a check-in runs, re-checks the operating state every [watchdogInterval] and checks out
 * once an operating-state error has lasted operatingStateErrorBeOutThreshold seconds; a negative
 * threshold only clears the countdown. [remainingTime] holds the time of that be-out while the
 * countdown runs.
 */
class OperatingStateContext(
    private val scope: CoroutineScope,
    private val watchdogInterval: Duration,
    private val operatingStateMonitor: OperatingStateMonitor,
    val timeProvider: TimeProvider,
    val config: AppConfig,
    val xiXoEventLogger: EventLogger,
) {
    var job: Job? = null

    var beOutListener: EventListener2? = null

    val remainingTime = MutableStateFlow<Instant?>(null)

    val remainingTimeFlow: StateFlow<Instant?> = remainingTime.asStateFlow()

    fun start(listener: EventListener2) {
        beOutListener = listener
        job?.cancel()
        job = scope.launch {
            launch {
                while (isActive) {
                    delay(watchdogInterval)
                    operatingStateMonitor.checkState()
                }
            }
            // A new operating state cancels the countdown of the one before.
            operatingStateMonitor.getState().collectLatest { data ->
                val issue = data.history.firstOrNull { it.isError() }
                if (issue == null) {
                    remainingTime.value = null
                    return@collectLatest
                }
                val threshold = config[BeOutConfig2.operatingStateErrorBeOutThreshold]
                val beOutTime = issue.timestamp.plusSeconds(threshold.toLong())
                remainingTime.value = beOutTime
                delay(timeProvider.now().until(beOutTime, ChronoUnit.MILLIS))
                remainingTime.value = null
                if (threshold >= 0) {
                    xiXoEventLogger.log(LogLevel.INFO, "OperatingState", "BeOut timer elapsed")
                    beOutListener?.onEvent(
                        CheckOutParameters(ActionName.valueOf(issue.type.errorType.name), timeProvider.now(), null)
                    )
                }
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
        remainingTime.value = null
    }
}
