package app.core

import de.rendavia.xixo.sdk.bestprice.api.BestPriceTicketMetadataDto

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
}
