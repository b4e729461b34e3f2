/*
 * Reacts to each detection signal by adjusting the shared service's timer. A signal without a
 * checkout time aborts the timer when a last timestamp is set and is otherwise ignored. A signal
 * that an active timer already covers changes nothing. Any other signal restarts the timer so that
 * it ends at the later of the target time and the configured minimum duration from now.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ExpiryCollector(
    private val service: AssistedXOutServiceImpl,
) : FlowCollector<BeOutSignal> {
    override suspend fun emit(value: BeOutSignal) {
        val checkOutTime = value.checkOutTime ?: if (service.lastTimeStamp != null) {
            service.abortTimer()
            return
        } else {
            return
        }

        val existingTimerEnd = service.timerEnd
        if (existingTimerEnd != null
            && checkOutTime <= existingTimerEnd
            && service.sharedPreferences.getBoolean(AssistedXOutServiceImpl.BEOUT_TIMER_ACTIVE_KEY, false)) {
            return
        }

        service.setLastTimeStamp(checkOutTime)

        // A checkout time within the stored end (only reachable when the timer flag is off) keeps
        // that end; a later one resets the delayed flag.
        val timerEnd = if (existingTimerEnd != null && checkOutTime <= existingTimerEnd) {
            existingTimerEnd
        } else {
            service.setDelayed(false)
            checkOutTime
        }

        val timeProvider = service.timeProvider
        val startTime = timeProvider.now()
        val minDuration = service.config[BeOutConfig2.xOutTimerMinDuration]
        // the timer runs at least for the configured minimum duration
        val minEnd = timeProvider.now().plusSeconds(minDuration.toLong())
        // Example: with a minimum of 60 s at 12:00:00, a target of 12:00:30 ends at 12:01:00, and
        // a target of 12:05:00 stays.
        val end = if (minEnd >= timerEnd) {
            minEnd
        } else {
            timerEnd
        }

        service.restoreTimer(startTime, end)
    }

}
