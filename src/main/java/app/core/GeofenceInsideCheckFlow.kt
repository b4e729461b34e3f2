/*
 * Turns each upstream location into one Boolean saying whether it lies inside the geofence,
 * computed only while a collector is active.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeofenceInsideCheckFlow(
    private val upstream: Flow<GeoLocation>,
    private val geofenceRepository: Geofence,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { location ->
            collector.emit(
                value = GeofenceChecker.isInside(geofenceRepository, Coordinates.fromLocation(location)),
            )
        }
    }
}
