package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.wa
import java.time.Instant

@wa(generateAdapter = true)
public data class IBeaconEventDto(
    val timestamp: Instant,
    val processingTimeOffset: Double,
    val rssi: Int,
    val visible: Boolean
) {
    /**
     * An empty companion object lets extension functions attach to IBeaconEventDto.Companion.
     */
    public companion object
}
