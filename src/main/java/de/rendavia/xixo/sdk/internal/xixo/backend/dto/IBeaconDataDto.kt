package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.wa

/**
 * When JSON omits originType, the generated adapter supplies "SMARTPHONE".
 */
@wa(generateAdapter = true)
public data class IBeaconDataDto(
    val originId: String,
    val recordingId: String,
    val iBeacons: List<IBeaconDto>,
    val originType: String = "SMARTPHONE"
)
