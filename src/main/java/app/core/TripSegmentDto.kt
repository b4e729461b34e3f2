/*
 * Serializable DTO for one segment: start and end stop id, name, time string and position. Both
 * positions go through GeoCoordinatesKSerializer, which delegates to
 * GeoCoordinates.GeoCoordinatesSerializer.INSTANCE.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One leg of a best price trip, from one stop to the next.
 */
@Serializable
data class TripSegmentDto(
    val startExtId: String,
    val startName: String,
    val startTime: String,
    @Serializable(with = GeoCoordinatesKSerializer::class) val startPosition: GeoCoordinates,
    val endExtId: String,
    val endName: String,
    val endTime: String,
    @Serializable(with = GeoCoordinatesKSerializer::class) val endPosition: GeoCoordinates,
) {
    /**
     * Named object that delegates to the plugin serializer, so callers can refer to it directly.
     */
    object TripSegmentDtoSerializer : KSerializer<TripSegmentDto> by serializer()
}

@Suppress("UNCHECKED_CAST")
internal object GeoCoordinatesKSerializer : KSerializer<GeoCoordinates> by GeoCoordinates.GeoCoordinatesSerializer.INSTANCE as KSerializer<GeoCoordinates>
