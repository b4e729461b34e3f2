package app.core

import kotlinx.serialization.Serializable

/**
 * Body of the beacon upload: the transmission chain and the beacon events of one batch.
 */
@Serializable
data class BiboBeaconRequest(
    val transmissionChain: List<@Serializable(with = TransmissionChainItem.TransmissionChainItemSerializer::class) TransmissionChainItem?>,
    val beaconEvents: List<@Serializable(with = BeaconEventDto.Serializer::class) BeaconEventDto?>,
)
