package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The stored ticket metadata (TicketMetaRepositoryImpl keeps it in the ticket_meta table).
 */
interface TicketMetaRepository {
    fun getDao(): Flow<List<Ticket3>>

    suspend fun insertTicket(ticket: Ticket3)

    /** Writes the given tickets back; returns the number of rows changed. */
    suspend fun deleteTickets(tickets: List<Ticket3>): Int

    suspend fun removeTickets(ids: List<String>): List<Ticket3>

    /** True when exactly this ticket's row was changed. */
    suspend fun updateTicket(ticket: Ticket3): Boolean

    /** The tickets valid from now until [endMillis]. */
    suspend fun refresh(endMillis: Long): List<Ticket3>

    fun deleteAllLoggedIn()

    fun observe(expiredOnly: Boolean): Flow<List<Ticket3>>

    fun getQuery(expiredOnly: Boolean): Flow<List<Ticket3>>

    fun getStorage(): Flow<List<Ticket3>>

    fun getExpired(expiredOnly: Boolean): Flow<List<Ticket3>>

    suspend fun loadTickets()

    suspend fun exportTickets(): List<Ticket3>

    fun findTicket(code: String): Flow<Ticket3?>

    suspend fun getTicketById(code: String): Ticket3?

    suspend fun saveTickets(tickets: ArrayList<String>)

    suspend fun updateTicket(code: String, isDownloaded: Boolean, isDownloadProgressing: Boolean, isDownloadFailed: Boolean)

    suspend fun getExpiry(code: String): Long?

    suspend fun readCache(): List<Ticket3>

    suspend fun loadCredits(): List<Ticket3>

    suspend fun loadPasses(): List<Ticket3>

    suspend fun hasAnonymousTickets(): Boolean
}
