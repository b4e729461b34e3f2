/*
 * Describes a station beacon: its id and MAC address fulfil FieldDeviceBeacon, and it adds the
 * station's id, type, name and centre coordinates.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
internal data class FieldDeviceStationBeaconDto(
    override val id: String,
    override val macAddress: String,
    val stationId: String,
    val stationType: String,
    val stationName: String,
    val stationCenter: GeoCoordinates,
) : FieldDeviceBeacon
