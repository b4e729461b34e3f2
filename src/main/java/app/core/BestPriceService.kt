package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Best price tickets of the logged-in user: the stored list, single tickets, prices and purchase.
 */
interface BestPriceService {
    suspend fun getTicket(ticketId: String): BestPriceTicketContent?

    suspend fun fetchTicket(ticketId: String)

    suspend fun buyTicket(journey: BestPriceJourney, tariff: TariffSelection?)

    fun getTicketFlow(): Flow<List<BestPriceTicketMetadata>>

    suspend fun refreshTicketList()

    suspend fun getTicketPrice(journey: BestPriceJourney, tariff: TariffSelection): Price
}
