package app.core

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GeofenceRepository(
    val datastore: DataStore<GeofenceConfig>
) {
    // Flow for the "Travelling" geofence (xixo-travelling tag)
    val travellingFlow: Flow<Geofence> = datastore.data
        .map { config ->
            val all = GeofenceGeoJson.toPolygonList(config)
            // Without a travelling tag, the first geofence is used only when no geofence has tags
            all.find { it.tags.contains("xixo-travelling") }
                ?: (if (all.all { it.tags.isEmpty() }) all.firstOrNull() else null)
                ?: Geofence(emptyList(), emptySet())
        }

    // Flow for the "Check-in" geofence (xixo-checkin tag)
    val checkinFlow: Flow<Geofence> = datastore.data
        .map { config ->
            val all = GeofenceGeoJson.toPolygonList(config)
            // Unlike the travelling flow, there is no untagged fallback here; without the tag an
            // empty Geofence is emitted.
            all.find { it.tags.contains("xixo-checkin") } ?: Geofence(emptyList(), emptySet())
        }
}
