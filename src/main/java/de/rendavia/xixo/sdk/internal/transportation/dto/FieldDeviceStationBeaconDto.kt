package de.rendavia.xixo.sdk.internal.transportation.dto

import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import com.squareup.moshi.JsonClass

/**
 * id and macAddress implement FieldDeviceBeacon; every field, including stationCenter, is
 * non-null.
 */
@JsonClass(generateAdapter = true)
internal data class FieldDeviceStationBeaconDto(
    override val id: String,
    override val macAddress: String,
    val stationId: String,
    val stationType: String,
    val stationName: String,
    val stationCenter: GeoCoordinates,
) : FieldDeviceBeacon
