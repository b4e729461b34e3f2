package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The journey sent to the best price backend: its trips, the ticket bought for it and the tariff selection.
 */
@Serializable
data class TripRequestDto(
    val trips: List<@Serializable(with = BestPriceTripKSerializer::class) BestPriceTripDto>,
    @Serializable(with = BestPriceTicketInfoDto.Serializer::class) val journeyMetadata: BestPriceTicketInfoDto?,
    @Serializable(with = TariffSelectionDto.Serializer::class) val tariffSelection: TariffSelectionDto?,
    val version: Int,
)

@Suppress("UNCHECKED_CAST")
internal object BestPriceTripKSerializer : KSerializer<BestPriceTripDto> by BestPriceTripDto.BestPriceTripDtoSerializer.INSTANCE as KSerializer<BestPriceTripDto>
