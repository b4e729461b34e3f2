/*
 * Converts best price data between layers. It turns stored metadata plus a DownloadState into
 * BestPriceTicketMetadata, a trip response into stored metadata for one user, and a journey into a
 * TripRequestDto.
 */
package app.core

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

    /**
     * Every ticket mapped from a response starts with its last flag set to false.
     */
    fun toMetadata(dto: TripDataResponse, userId: String): BestPriceTicketMetadata2 =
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

    /**
     * Each trip becomes one segment per pair of consecutive stops through zipWithNext. Stops A, B
     * and C give segments A–B and B–C, and a trip with fewer than two stops gives no segments.
     * Stop times are sent as their toString text. A journey without a ticket sends null ticket
     * info, and JOURNEY_VERSION is always 1.
     */
    fun toTripRequest(journey: BestPriceJourney, tariffSelection: TariffSelectionDto?): TripRequestDto =
        TripRequestDto(
            journey.trips.map { trip ->
                BestPriceTripDto(
                    trip.meansOfTransport,
                    trip.lineName,
                    trip.tripStops.zipWithNext { start, end ->
                        TripSegmentDto(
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
                    PriceDto(ticket.fare, ticket.currency),
                )
            },
            tariffSelection,
            JOURNEY_VERSION,
        )
}
