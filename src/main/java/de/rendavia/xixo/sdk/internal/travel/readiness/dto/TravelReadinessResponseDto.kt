/*
 * Pairs a required list of TravelPermissionDto with a required list of DeviceStatusDto, read from
 * and written to JSON through Moshi.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import de.rendavia.xixo.sdk.internal.device.status.dto.DeviceStatusDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TravelReadinessResponseDto(
    val permissions: List<TravelPermissionDto>,
    val deviceStates: List<DeviceStatusDto>,
)
