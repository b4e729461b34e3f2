/*
 * Carries one beacon event with device address, payload, rssi, timestamp, timing offset and sync
 * flag; encoding takes its declared default when not supplied.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
internal data class BeaconEventDto(
    val recordingId: String?,
    val deviceAddress: String,
    /** beacon data in the format named by [encoding] */
    val data: String,
	val rssi: Int,
    val timestamp: Instant,
    val processingTimeOffset: Double,
	val noTimeSync: Boolean,
	val encoding: String = "(base64)",
	) {
    companion object
}
