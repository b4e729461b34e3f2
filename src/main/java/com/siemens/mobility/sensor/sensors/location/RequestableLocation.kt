package com.siemens.mobility.sensor.sensors.location

import com.siemens.mobility.sensor.extension.hasGoodAccuracy
import com.siemens.mobility.sensor.extension.isUpToDate
import com.siemens.mobility.sensor.logging.Origin
import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree
import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManager
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class RequestableLocation internal constructor(
    private val locationManager: LocationManager,
) {

    /**
     * Last location delivered by any request, including last-known results. The fast path reuses
     * it only while it is up to date and meets the requested accuracy.
     */
    private var requestedLocation: Location? = null

    companion object {
        val TAG: String = SensorLogPersistenceDebugTree.getTag(
            RequestableLocation::class.java.simpleName,
            Origin.SENSOR.value
        )
        /**
         * Defaults are 100 m accuracy and 5000 ms for both freshness and timeout.
         */
        private const val DEFAULT_ACCURACY_METER_THRESHOLD = 100.0
        private val DEFAULT_TIMEOUT_MILLIS_THRESHOLD = TimeUnit.SECONDS.toMillis(5)
        private val DEFAULT_UP_TO_DATE_MILLIS_THRESHOLD = TimeUnit.SECONDS.toMillis(5)
    }

    /**
     * @param accuracy in meter for the location
     */
    suspend fun getLatest(
        upToDateMillis: Long = DEFAULT_UP_TO_DATE_MILLIS_THRESHOLD,
        accuracy: Double = DEFAULT_ACCURACY_METER_THRESHOLD,
        timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS_THRESHOLD
    ): Location? {
        /* Fast path: if we have a recent location from us return it */
        if (requestedLocation != null && requestedLocation!!.isUpToDate(
                upToDateMillis
            ) && requestedLocation!!.hasGoodAccuracy(accuracy)
        ) {
            // The accuracy argument is applied on this path too.
            return requestedLocation
        }

        /* Second path: get last known location and return if it fulfill our requirements */
        val lastKnownLocation: Location? = getLast()

        // Null here also means getLast timed out after 2000 ms. Both freshness and accuracy must
        // hold, or a new fix is requested.
        if (lastKnownLocation != null && lastKnownLocation.isUpToDate(upToDateMillis) && lastKnownLocation.hasGoodAccuracy(
                accuracy
            )
        ) {
            return lastKnownLocation
        }

        /* Slow path: get current location fix */
        return getCurrent(timeoutMillis)
    }

    /**
     * To get location information this method is suspended until a location fix is available or canceled
     */
    suspend fun getCurrent(): Location = awaitRequest {
        locationManager.getCurrentLocation(it)
    }

    private suspend fun getLast(): Location? {
        Timber.tag(TAG).d("Request last known location")
        // Fixed 2000 ms cap, separate from timeoutMillis, so with the defaults getLatest can wait
        // about 2000 + 5000 = 7000 ms.
        return withTimeoutOrNull(2000) {
            awaitRequest {
                locationManager.getLastLocation(it)
            }
        }
    }

    /**
     * Suspends until the given request delivers a location, which is also kept as the requested location
     */
    private suspend fun awaitRequest(request: (SensorManager.OnDataPointReceived) -> Unit): Location =
        suspendCancellableCoroutine { cont ->
            request(object : SensorManager.OnDataPointReceived {
                override fun onDataPointReceived(dataPoint: DataPoint) {
                    // Throws ClassCastException if a DataPoint that is not a Location is
                    // delivered.
                    val location = dataPoint as Location
                    // Stored before resuming, so a caller resumed by this location already sees it
                    // on the fast path.
                    requestedLocation = location
                    Timber.tag(TAG).d("Received location $location")
                    cont.resume(location)
                }
            })
        }

    /**
     * To get location information this method is suspended until a location fix is available or
     * canceled or timed out
     *
     * @param timeoutMillis in milliseconds
     */
    suspend fun getCurrent(timeoutMillis: Long): Location? {
        // Integer division, so 1500 ms is logged as '1' secs.
        Timber.d("Request current location with timeout of '${timeoutMillis / 1000}' secs")
        // Null when no fix arrives in time. The pending request is cancelled with the coroutine.
        return withTimeoutOrNull(timeoutMillis) {
            getCurrent()
        }
    }
}
