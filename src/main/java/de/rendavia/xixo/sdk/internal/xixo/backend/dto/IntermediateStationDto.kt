/*
 * Immutable record pairing a recording id and an instant with a transport station, read and
 * written as JSON through Moshi.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
internal data class IntermediateStationDto(
    val recordingId: String,
    val date: Instant,
    val transportStation: TransportStationDto,
)
