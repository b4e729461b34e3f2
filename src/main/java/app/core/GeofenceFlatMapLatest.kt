/*
 * Picks what a geofence collector emits: inside-geofence checks fed by location updates requested
 * at five-second intervals, or a constant true.
 */
package app.core

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Boolean>.geofenceFlatMapLatest(
    service: GeofenceServiceImpl,
    geofence: Geofence
) {
  if (geofence.hasAtLeastFourItems()) {
    val locationFlow = service.locationService.observeLocation(
        interval = 5.seconds,
        fastestInterval = 5.seconds)

    emitAll(GeofenceInsideCheckFlow(locationFlow, geofence))
  } else {
    // This branch makes no location request.
    emitAll(ValueEmitter(value = true))
  }
}
