package app.core

import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlin.math.max

/**
 * Monitors the offline limit of the app. If the app has been offline for more than the defined time, an issue will be
 * returned.
 *
 * @param syncStateService source from to get the information how many offline seconds
 * @param config app specific settings
 * @param timeProvider provides the current time
 */
class OfflineTimeMonitoringService(
    private val syncStateService: StreamSource,
    private val config: AppConfig,
    private val timeProvider: TimeProvider
) : MonitoringService {

    override suspend fun checkState() {
        var maxOfflineTimeSeconds = (config.get(BeOutConfig2.maxOfflineTime) as Number).toInt()
        // reduce a positive limit by 15 seconds, but not below 1
        if (maxOfflineTimeSeconds > 0) {
            // Example: a limit of 60 becomes 45 seconds, a limit of 10 becomes 1. Zero or negative
            // disables the check.
            maxOfflineTimeSeconds = max(1, maxOfflineTimeSeconds - 15)
        }
        val offlineSeconds = syncStateService.getTimeout()
        // The offline time is in milliseconds, so 45 seconds compares against 45000. A null
        // timeout never raises the issue.
        if (maxOfflineTimeSeconds > 0 && offlineSeconds != null && offlineSeconds >= maxOfflineTimeSeconds * 1000) {
            throw OperatingStateEventErrorException(
                DashboardIssue(
                    ProtectionCheckType.OFFLINE_LIMIT,
                    EventStatus.ERROR,
                    timeProvider.now()
                )
            )
        }
    }

    override fun monitor(): Flow<DashboardIssue> {
        return callbackFlow {

            val timerCallback = object : TimerCallback {

                override fun onUnavailable() {
                    // No offline time available counts as the limit not being exceeded.
                    trySendBlocking(false)
                }

                override fun onTimeReceived(offlineTime: Long) {
                    var maxOfflineTimeSeconds = (config.get(BeOutConfig2.maxOfflineTime) as Number).toInt()
                    // reduce a positive limit by 15 seconds, but not below 1
                    if (maxOfflineTimeSeconds > 0) {
                        maxOfflineTimeSeconds = max(1, maxOfflineTimeSeconds - 15)
                    }
                    val offlineLimitExceeded =
                        maxOfflineTimeSeconds > 0 && offlineTime >= maxOfflineTimeSeconds * 1000
                    // trySendBlocking may block the caller's thread while the flow's buffer is
                    // full.
                    trySendBlocking(offlineLimitExceeded)
                }
            }

            // receive the offline time updates
            syncStateService.subscribe(timerCallback)

            // unsubscribe when the result flow closes
            awaitClose {
                // The same callback instance must be passed so that exactly this subscription is
                // removed.
                syncStateService.unsubscribe(timerCallback)
            }
        }
            // skip the leading states in which the limit is not exceeded
            .dropWhile {
                // The first issue emitted is therefore always ERROR; OK only follows a preceding
                // ERROR.
                !it
            }
            .distinctUntilChanged()
            .map {
                // Emitted once per change of state, stamped with the time of that change.
                DashboardIssue(
                    ProtectionCheckType.OFFLINE_LIMIT,
                    if (it) EventStatus.ERROR else EventStatus.OK,
                    timeProvider.now()
                )
            }
    }


}
