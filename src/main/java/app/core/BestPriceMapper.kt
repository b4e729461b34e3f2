package app.core

import de.rendavia.xixo.sdk.bestprice.Price
import de.rendavia.xixo.sdk.bestprice.api.BestPriceJourneyDto
import de.rendavia.xixo.sdk.bestprice.api.BestPriceSegmentDto
import de.rendavia.xixo.sdk.bestprice.api.BestPriceTicketInfoDto
import de.rendavia.xixo.sdk.bestprice.api.BestPriceTicketMetadataDto
import de.rendavia.xixo.sdk.bestprice.api.BestPriceTripDto
import de.rendavia.xixo.sdk.internal.travel.tariff.GenderDto
import de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionTravellerDto
import de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionValueDto
import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto as TariffSelectionRequestDto

internal object BestPriceMapper {
    fun mapTicket(metadata: BestPriceTicketMetadata2, downloadState: DownloadState): BestPriceTicketMetadata =
        BestPriceTicketMetadata(
            metadata.ticketId,
            metadata.ticketName,
            metadata.startName,
            metadata.destinationName,
            metadata.validFrom,
            metadata.validUntil,
            metadata.zones,
            downloadState,
        )

    fun toMetadata(dto: BestPriceTicketMetadataDto, userId: String): BestPriceTicketMetadata2 =
        BestPriceTicketMetadata2(
            userId,
            dto.ticketId,
            dto.ticketName,
            dto.startName,
            dto.destinationName,
            dto.validFrom,
            dto.validUntil,
            dto.zones,
            false,
        )

    private const val JOURNEY_VERSION = 1

    fun toTripRequest(journey: BestPriceJourney, tariffSelection: TariffSelectionDto?): BestPriceJourneyDto =
        BestPriceJourneyDto(
            journey.trips.map { trip ->
                BestPriceTripDto(
                    trip.meansOfTransport,
                    trip.lineName,
                    trip.tripStops.zipWithNext { start, end ->
                        BestPriceSegmentDto(
                            start.stopId,
                            start.stopName,
                            start.stopTime.toString(),
                            GeoCoordinates(start.position.lat, start.position.lon),
                            end.stopId,
                            end.stopName,
                            end.stopTime.toString(),
                            GeoCoordinates(end.position.lat, end.position.lon),
                        )
                    },
                )
            },
            journey.ticket?.let { ticket ->
                BestPriceTicketInfoDto(
                    ticket.name,
                    ticket.tariffZones,
                    ticket.tariffLevel,
                    ticket.productCode,
                    Price(ticket.fare, ticket.currency),
                )
            },
            tariffSelection?.let { selection ->
                TariffSelectionRequestDto(
                    selection.universalId,
                    selection.creationTime,
                    selection.valueMap.mapValues { (_, value) -> toValueDto(value) },
                )
            },
            JOURNEY_VERSION,
        )

    private fun toValueDto(value: TariffSelectionValue): TariffSelectionValueDto = when (value) {
        is TariffSelectionValue.IntValue -> TariffSelectionValueDto.IntValue(value.value)
        is TariffSelectionValue.BooleanValue -> TariffSelectionValueDto.BooleanValue(value.value)
        is TariffSelectionValue.StringValue -> TariffSelectionValueDto.StringValue(value.value)
        is TariffSelectionValue.TravellerListValue -> TariffSelectionValueDto.ListValue(
            value.travellerList.map { traveller ->
                TariffSelectionTravellerDto(
                    traveller.isAdult(),
                    traveller.gender?.let { GenderDto.valueOf(it.name) },
                    traveller.firstName,
                    traveller.lastName,
                    traveller.dateOfBirth,
                    traveller.hasBahncard,
                )
            },
        )
        else -> throw IllegalArgumentException("unknown tariff selection value $value")
    }
}
