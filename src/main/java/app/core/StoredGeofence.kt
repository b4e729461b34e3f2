/*
 * Serializable geofence outline; a missing coordinates field decodes as an empty list.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class StoredGeofence(val coordinates: List<GeofenceCoordinate> = emptyList())
