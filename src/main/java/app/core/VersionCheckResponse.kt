/*
 * The version check answer: a list of device states, any of which may be null.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class VersionCheckResponse(
    val deviceStates: List<@Serializable(with = DeviceStatusDto.DeviceStatusDtoSerializer::class) DeviceStatusDto?>,
)
