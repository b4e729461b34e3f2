/*
 * Describes one leg between two stops, giving for each end an ID, a name, a time string and
 * coordinates.
 */
package de.rendavia.xixo.sdk.bestprice.api

import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BestPriceSegmentDto(
    val startExtId: String,
    val startName: String,
    val startTime: String,
    val startPosition: GeoCoordinates,
    val endExtId: String,
    val endName: String,
    val endTime: String,
    val endPosition: GeoCoordinates
)
