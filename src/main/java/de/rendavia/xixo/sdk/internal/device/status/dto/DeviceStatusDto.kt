/*
 * Holds a device status read from JSON and converts it to DeviceStatus.
 */
package de.rendavia.xixo.sdk.internal.device.status.dto

import eos.DeviceStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceStatusDto(
    val type: String,
    val description: String,
    val level: String?,
    val message: String?
) {
    /**
     * A null level becomes OK and a null message becomes ""; other levels are uppercased for
     * valueOf, which throws on unknown names.
     */
    fun toDeviceStatus() =
        DeviceStatus(
            type,
            description,
            level?.let { DeviceStatus.Level.valueOf(level.uppercase()) } ?: DeviceStatus.Level.OK,
            message ?: ""
        )
}
