/*
 * Carries a vehicle beacon's id, MAC address and vehicle id, serializable by both Moshi and
 * kotlinx.serialization.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
internal class FieldDeviceVehicleBeaconDto(
    override val id: String,
    override val macAddress: String,
    val vehicleId: String,
) : FieldDeviceBeacon
