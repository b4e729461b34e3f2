/*
 * Waits out the timeout in milliseconds, clears the remaining time, then, if enabled, logs this
 * and notifies any listener to check out.
 */
package app.core

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

private suspend fun scheduleBeOutTimer(
    effectiveBeOutTimeout: Long,
    itemsState: OperatingStateContext,
    issue: DashboardIssue
) {
    delay(effectiveBeOutTimeout.toDuration(DurationUnit.MILLISECONDS))
    itemsState.remainingTime.value = null
    // A negative threshold turns off the log entry and the check-out event, but the remaining time
    // is still cleared.
    if (itemsState.config[operatingStateErrorBeOutThreshold] >= 0) {
        itemsState.xiXoEventLogger.logBeOutTimerElapsed()
        itemsState.beOutListener?.onEvent(CheckOutParameters(issue.type.errorType.checkOutActionName(), itemsState.timeProvider.now(), null))
    }
}
