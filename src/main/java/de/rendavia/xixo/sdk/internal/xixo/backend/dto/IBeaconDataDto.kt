/*
 * Groups iBeacon records under an origin and recording id; originType defaults to "SMARTPHONE".
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IBeaconDataDto(
    val originId: String,
    val recordingId: String,
    val iBeacons: List<IBeaconDto>,
    val originType: String = "SMARTPHONE"
)
