/*
 * Logs the scheduled time and suspends until the detector's time provider reaches it. It then logs
 * again and reports a scheduled be-out check-out, stamped with that same instant, to the listener.
 */
package app.core

import de.rendavia.networktime.waitUntil
import java.time.Instant

class ScheduledBeOutContinuation(
    private val scheduler: BeOutDetector2,
    private val scheduledAt: Instant,
    private val onBeOut: EventListener2,
) {
    suspend fun execute() {
        scheduler.eventLogger.log(LogLevel.INFO, "FinalBeOut", "Final be-out scheduled for $scheduledAt.")
        scheduler.timeProvider.waitUntil(scheduledAt)

        scheduler.eventLogger.log(LogLevel.INFO, "FinalBeOut", "Final be-out detected.")
        onBeOut.onEvent(CheckOutParameters(ActionName.SCHEDULED_BE_OUT, scheduledAt, null))
    }
}
