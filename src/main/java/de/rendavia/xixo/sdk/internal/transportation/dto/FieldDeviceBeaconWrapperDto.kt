/*
 * Groups the vehicle and station beacon lists, marked for both Moshi and kotlinx serialization.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
internal data class FieldDeviceBeaconWrapperDto(
    val vehicles: List<FieldDeviceVehicleBeaconDto>,
    val stations: List<FieldDeviceStationBeaconDto>
)
