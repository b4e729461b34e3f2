package app.core

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's location source: the last known fix, location updates, and whether locations are
 * available at all.
 */
interface Analytics {
    val availability: StateFlow<Boolean>

    suspend fun getLastLocation(): LocationSample?

    fun observeLocations(intervalMillis: Long): Flow<LocationSample>

    fun observeLocationUpdates(intervalMillis: Long): Flow<LocationSample>

    fun createLocationFlow(interval: Duration, minUpdateInterval: Duration): Flow<LocationSample>

    /** Throws when the location settings allow no location access. */
    suspend fun checkConfiguration(interval: Duration, minUpdateInterval: Duration)
}
