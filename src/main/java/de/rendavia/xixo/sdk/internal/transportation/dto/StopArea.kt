/*
 * Describes a stop area by composite id, name, type and center coordinates, as a Moshi-serialized
 * value type.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StopArea(
    val stopAreaId: StopAreaId,
    val name: String,
    val type: StopAreaType,
    val center: GeoCoordinates,
)
