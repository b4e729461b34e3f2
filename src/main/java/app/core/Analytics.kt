package app.core

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxCompletable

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

    fun completionWithin(intervalMillis: Long): Completable =
        rxCompletable { checkConfiguration(5_000.milliseconds, intervalMillis.milliseconds) }

    fun observableWithin(intervalMillis: Long): Observable<GeoLocation> =
        observeLocations(intervalMillis).map { GeoLocation(it.timestamp, it.latitude, it.longitude, it.accuracy, it.altitude, it.speed, it.provider, it.isMock) }.asObservable()
}
