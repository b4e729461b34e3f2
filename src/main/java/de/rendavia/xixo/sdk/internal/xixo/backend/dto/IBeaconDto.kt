package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.wa

/**
 * With no default parameters, its adapter calls the constructor directly and needs no mask.
 */
@wa(generateAdapter = true)
public data class IBeaconDto(
    val uuid: String,
    val dataMajor: Int,
    val dataMinor: Int,
    val events: List<IBeaconEventDto>,
)
