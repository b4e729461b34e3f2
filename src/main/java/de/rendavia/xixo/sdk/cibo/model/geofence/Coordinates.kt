package de.rendavia.xixo.sdk.cibo.model.geofence

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * A geofence corner in degrees.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
