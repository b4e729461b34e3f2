/*
 * Holds one position tied to a recordingId; altitude and measurementMethod are optional, and every
 * other field is required when read from JSON.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
internal data class GeoPositionDto(
    val timestamp: Instant,
    val lat: Double,
    val lon: Double,
    val altitude: Double?,
    val vel: Float,
    val hac: Float,
    val recordingId: String,
    val measurementMethod: String?,
) {
    companion object
}
