/*
 * Bundles a transmission chain with its beacon events; in JSON both lists are required.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BeaconDataDto(
    val transmissionChain: List<TransmissionChainItem>,
    val beaconEvents: List<BeaconEventDto>,
)
