/*
 * One beacon keyed by uuid, dataMajor and dataMinor, with its events.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IBeaconDto(
    val uuid: String,
    val dataMajor: Int,
    val dataMinor: Int,
    val events: List<IBeaconEventDto>,
)
