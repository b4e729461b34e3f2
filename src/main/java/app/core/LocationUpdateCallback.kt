/*
 * Forwards fused-location results into a flow's producer channel and reports changes in
 * availability to the log and to the service's event logger.
 */
package app.core

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import timber.log.Timber

internal class LocationUpdateCallback(
    private val channel: ProducerScope<LocationResult>,
    private val service: GmsLocationService
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // trySendBlocking blocks the callback thread while the channel buffer is full and fails
        // once the channel is closed; a failure is only logged, so that result is dropped.
        channel.trySendBlocking(locationResult).onFailure { throwable: Throwable? ->
            Timber.tag("GmsLocationService").e(throwable, "sending location result failed")
        }
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        Timber.tag("GmsLocationService").i("location availability: %s", locationAvailability)
        // Only the isLocationAvailable flag goes to the event logger, while Timber logs the whole
        // object.
        service.eventLogger.log(
            LogLevel.INFO,
            "GmsLocationService",
            "location availability: ${locationAvailability.isLocationAvailable}"
        )
    }
}
