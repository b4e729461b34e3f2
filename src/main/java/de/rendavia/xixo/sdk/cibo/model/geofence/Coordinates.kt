package de.rendavia.xixo.sdk.cibo.model.geofence

import com.squareup.moshi.JsonClass

/**
 * A geofence corner in degrees.
 */
@JsonClass(generateAdapter = true)
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
