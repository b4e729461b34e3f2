package app.core

import java.io.Serializable

/**
 * Loads best price tickets for the ticket screens.
 */
interface BestPriceAccessor {
    /**
     * The ticket as a Pair of its overview and its details.
     */
    suspend fun getBestPriceTicket(ticketId: String): Serializable
}
