package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The ticket table (TicketDao2): one row of ticket data per purchase id.
 */
interface TicketStorage {
    fun watchTicket(purchaseId: String): Flow<BaseTicketEntity?>

    suspend fun readTicket(purchaseId: String): BaseTicketEntity?

    suspend fun deleteByPurchaseIds(purchaseIds: List<String>): Int

    suspend fun saveTicket(ticket: BaseTicketEntity)

    suspend fun saveTickets(tickets: ArrayList<String>)

    suspend fun deleteTicket(purchaseId: String)

    suspend fun countTickets(purchaseId: String): Int
}
