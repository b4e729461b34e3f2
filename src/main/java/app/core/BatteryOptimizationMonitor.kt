/*
 * Reports whether the app is exempt from Android battery optimization. It does this both as a
 * one-off check and as a stream of dashboard issues. checkState throws an exception carrying an
 * ERROR DashboardIssue when the app is not exempt. monitor polls the exemption every 15 seconds
 * and merges those results with states pushed by recheck through a shared flow, emitting one OK or
 * ERROR issue per change.
 */
package app.core

import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class BatteryOptimizationMonitor(
    private val powerManagerObserver: PowerStateMonitor,
    private val timeProvider: TimeProvider,
) : MonitoringService {

    // Extra source of whitelist states, merged with the periodic checks
    private val triggerFlow = MutableSharedFlow<Boolean>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Throws [OperatingStateEventErrorException] if battery optimization is enabled.
     */
    override suspend fun checkState() {
        if (!isWhitelisted()) {
            throw OperatingStateEventErrorException(
                DashboardIssue(
                    type = ProtectionCheckType.BATTERY_OPTIMIZATION,
                    status = EventStatus.ERROR,
                    timestamp = timeProvider.now(),
                ),
            )
        }
    }

    override fun monitor(): Flow<DashboardIssue> {
        // Checks the whitelist state every HEALTH_CHECK_INTERVAL_SECONDS seconds.
        val tickerFlow = tickerFlow(HEALTH_CHECK_INTERVAL_SECONDS.seconds)

        val healthFlow = tickerFlow.map {
            isWhitelisted()
        }
        // For example, the values true, true, false, false, true produce only false then true,
        // which become an ERROR issue followed by an OK issue.
        val combinedTriggers = merge(healthFlow, triggerFlow)
            // Nothing is reported while the app stays whitelisted; after that only changes are.
            .dropWhile { it }
            .distinctUntilChanged()

        // The timestamp is taken when the change is mapped, not when the state was read.
        return combinedTriggers.map { isOk ->
            DashboardIssue(
                type = ProtectionCheckType.BATTERY_OPTIMIZATION,
                status = if (isOk) EventStatus.OK else EventStatus.ERROR,
                timestamp = timeProvider.now(),
            )
        }
    }

    /**
     * Checks if the app is currently whitelisted from battery optimizations.
     */
    fun recheck() {
        triggerFlow.tryEmit(isWhitelisted())
    }

    private fun isWhitelisted(): Boolean {
        val packageName = powerManagerObserver.context.packageName
        // Returns true when the package is exempt from battery optimizations.
        return powerManagerObserver.powerManager.isIgnoringBatteryOptimizations(packageName)
    }

    companion object {
        private const val HEALTH_CHECK_INTERVAL_SECONDS = 15L
    }
}

/**
 * Emits once right away and then after each period without end, so it stops only when the
 * collector is cancelled.
 */
private fun tickerFlow(period: Duration): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(period)
    }
}
