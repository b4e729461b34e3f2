package app.core

import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Current time corrected by network time, with how far it is trusted.
 */
interface TimeProvider {
    val implicitUpdatedFlow: Flow<TimeSnapshot>

    fun now(): Instant

    /** The instant of the given elapsed-realtime reading in milliseconds. */
    fun instantAt(elapsedRealtimeMillis: Long): Instant

    fun getTrustLevel(): TimeTrustLevel

    /** Starts a sync when the current reference needs one. */
    fun refresh()

    /** Returns once the time is trusted at least at the given level. */
    suspend fun ensureTrustLevel(level: TimeTrustLevel)

    /** The trust level of each time update, once per change. */
    fun bootStates(): Flow<BootEvent> =
        implicitUpdatedFlow.map { BootEvent(it.trustLevel) }.distinctUntilChanged()
}
