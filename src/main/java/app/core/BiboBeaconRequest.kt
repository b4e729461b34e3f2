/*
 * Serializable payload pairing transmission chain items with beacon event DTOs. Both lists may
 * hold nulls and use their types' custom serializers.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class BiboBeaconRequest(
    val transmissionChain: List<@Serializable(with = TransmissionChainItem.TransmissionChainItemSerializer::class) TransmissionChainItem?>,
    val beaconEvents: List<@Serializable(with = BeaconEventDto.Serializer::class) BeaconEventDto?>,
)
