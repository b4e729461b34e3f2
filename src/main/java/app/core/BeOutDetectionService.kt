package app.core

import io.reactivex.rxjava3.core.Observable
import java.time.Instant

/**
 * A source of be-out signals for one check-in: started with [onCheckIn], ended with [stop]; each
 * signal carries the expected check-out time, or none when a pending be-out is withdrawn.
 */
interface BeOutDetectionService {
    val isActive: Boolean

    val events: Observable<BeOutSignal>

    val expiry: Instant?

    fun onCheckIn(checkInInformation: CheckInInformation)

    suspend fun stop()
}
