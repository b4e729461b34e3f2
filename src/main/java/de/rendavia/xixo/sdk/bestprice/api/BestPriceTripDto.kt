/*
 * Trip with a transport mode, line name and list of segment DTOs.
 */
package de.rendavia.xixo.sdk.bestprice.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BestPriceTripDto(
    val meansOfTransport: String,
    val lineName: String,
    val segments: List<BestPriceSegmentDto>,
)
