/*
 * Runs the two-stage timer after the device is outside a geofence. It waits the notification
 * threshold, publishes an Outside state with its deadline, and then waits the be-out threshold.
 * Finally it either reports a geofence exit to the listener or resets the service state.
 */
package app.core

import android.os.SystemClock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal suspend fun runOutsideTimer(service: GeofenceServiceImpl) {
    val notifyThreshold = service.config.get(BeOutConfig2.geofenceNotificationThreshold).toInt()
    delay(notifyThreshold.toDuration(DurationUnit.SECONDS))

    val beOutThreshold = service.config.get(BeOutConfig2.geofenceBeOutThreshold).toInt()
    // The deadline is in elapsedRealtime milliseconds, so a threshold of 30 gives now + 30000. The
    // flag is true only when the notification threshold is positive.
    service.mutableState.value = ZoneState.Outside(
        beOutThreshold * 1000L + SystemClock.elapsedRealtime(),
        notifyThreshold > 0
    )

    delay(beOutThreshold.toDuration(DurationUnit.SECONDS))

    // The threshold is read from config again after the wait instead of reusing beOutThreshold.
    // With no listener, nothing is logged or sent.
    if (service.config.get(BeOutConfig2.geofenceBeOutThreshold).toInt() > 0) {
        service.listener?.let { listener ->
            service.eventLogger.logGeofenceBeout()
            listener.onEvent(
                CheckOutParameters(
                    ActionName.GEOFENCE_EXIT,
                    service.timeProvider.now(),
                    null
                )
            )
        }
    } else {
        service.resetState()
    }
}
