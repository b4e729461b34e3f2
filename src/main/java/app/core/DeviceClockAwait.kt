package app.core

import com.siemens.mobility.common.time.DeviceClock
import kotlin.time.Duration
import kotlinx.coroutines.delay

/**
 * Suspends until the device's elapsed realtime reaches [target], waking at least every
 * [maxInterval] so time spent in deep sleep is caught up.
 */
suspend fun DeviceClock.awaitDeviceClock(target: Long, maxInterval: Duration) {
    while (true) {
        val remaining = target - elapsedRealTime()
        if (remaining <= 0) {
            return
        }
        delay(minOf(remaining, maxInterval.inWholeMilliseconds))
    }
}
