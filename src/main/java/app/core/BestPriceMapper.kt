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
}
