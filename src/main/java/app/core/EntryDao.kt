package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The stored ticket templates (TicketRepositoryImpl keeps them in the ticket table).
 */
interface EntryDao {
    suspend fun clearAll()

    suspend fun insertAll(ids: ArrayList<String>)

    fun query(ticketId: String): Flow<TicketEntry?>

    suspend fun findById(id: String): TicketEntry?

    suspend fun countByIds(list: List<String>): Int

    suspend fun save(ticket: TicketEntry)

    suspend fun updateAll(ids: ArrayList<String>): Int
}
