/*
 * Emits whether a recent check-in exists. While one does, it clears the cache and re-checks every
 * quarter interval, for example every 1000 ms for 4000 ms, then emits false. A false first check
 * emits false twice.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun checkStationBeaconVisibility(
    service: CheckOutAllowanceService,
    intervalMillis: Long,
    collector: FlowCollector<Boolean>
) {
    var visible = service.hasRecentCheckIn(intervalMillis)
    collector.emit(visible)
    while (visible) {
        delay(intervalMillis / 4)
        service.checkInCache.clear()
        visible = service.hasRecentCheckIn(intervalMillis)
    }
    collector.emit(false)
}
