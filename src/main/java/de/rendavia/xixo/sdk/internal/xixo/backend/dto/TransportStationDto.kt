/*
 * A transport station with its id, name, coordinates and signal origin, serialized to JSON by a
 * Moshi-generated adapter.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransportStationDto(
    val stationId: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val signalOrigin: String,
)
