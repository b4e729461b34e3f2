/*
 * Registers a location callback for the request and feeds its results into the producer scope,
 * running callbacks on the Default dispatcher. The callback is unregistered when registration
 * fails or when the collector goes away.
 */
package app.core

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.tasks.await

class LocationUpdatesFlow(
    private val service: GmsLocationService,
    private val request: LocationRequest
) {

    suspend fun ProducerScope<LocationResult>.collectUpdates() {
        val callback = LocationUpdateCallback(this, service)
        val task = service.locationClient.value
            .requestLocationUpdates(request, Dispatchers.Default.asExecutor(), callback)
        try {
            task.await()
        } catch (e: Throwable) {
            service.locationClient.value.removeLocationUpdates(callback)
            throw e
        }
        // This must be the last step: it suspends until the channel closes or the collector
        // cancels, and keeps the callback registered for that whole time.
        awaitClose {
            service.locationClient.value.removeLocationUpdates(callback)
        }
    }
}
