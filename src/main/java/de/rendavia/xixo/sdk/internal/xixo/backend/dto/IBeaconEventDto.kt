/*
 * Holds one iBeacon event: timestamp, processing-time offset, rssi and a visible flag.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class IBeaconEventDto(
    val timestamp: Instant,
    val processingTimeOffset: Double,
    val rssi: Int,
    val visible: Boolean
) {
    public companion object
}
