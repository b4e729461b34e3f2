/*
 * Emits whether check-out is still held back after check-in: null for a negative debounce, true
 * until check-in time plus the debounce has passed, then false.
 */
package app.core

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CheckOutAllowanceFlow(
    private val service: CheckOutAllowanceService,
    private val checkInInformation: CheckInInformation
) {

    suspend operator fun FlowCollector<Boolean?>.invoke(
        debounceTimeSeconds: Long
    ) {
        if (debounceTimeSeconds < 0L) {
            emit(null)
        } else {
            val checkInTime = checkInInformation.checkInTime.toEpochMilli()
            val now = service.timeProvider.now().toEpochMilli()
            val debounceTimeMillis = TimeUnit.SECONDS.toMillis(debounceTimeSeconds)
            val checkOutTime = checkInTime + debounceTimeMillis
            val remaining = checkOutTime - now
            // Example: check-in at 10:00:00, debounce 60 s and now 10:00:20 give remaining 40000
            // ms, so it emits true, waits 40 s, then emits false; once that time has passed, only
            // false is emitted.
            if (remaining > 0L) {
                emit(true)
                delay(remaining)
            }
            emit(false)
        }
    }
}
