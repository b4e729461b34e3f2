/*
 * Geofence polygon points, serializable with both kotlinx.serialization and Moshi's generated
 * adapter.
 */
package de.rendavia.xixo.sdk.cibo.model.geofence

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class GeofenceDto(
    val coordinates: List<Coordinates> = emptyList(),
)
