/*
 * Wraps a batch of positions with its origin; originType is "SMARTPHONE" whenever the constructor
 * is called without it.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GeoPositionUploadDto(
    val originId: String,
    val packetCount: Int,
    val positions: List<GeoPositionDto>,
    val originType: String = "SMARTPHONE",
)
