package app.core

/**
 * Defines the storage operations for ticket messages. The shared sync helper uses them to insert
 * unknown tickets and then record the ids of all given tickets.
 */
abstract class TicketMetaUseCase {

    abstract suspend fun loadTicketMeta()

    abstract suspend fun saveTickets(tickets: ArrayList<String>)

    abstract val ticketDao: kotlinx.coroutines.flow.Flow<List<MessageEntity>>

    abstract suspend fun syncTicket(ticket: MessageEntity): Long

    /**
     * Subclasses may override this, but by default it runs the shared syncAll routine on itself.
     */
    open suspend fun updateTickets(tickets: ArrayList<MessageEntity>) {
        syncAll(this, tickets)
    }

    abstract suspend fun insertTicket(
        messageId: String,
        timestamp: Long?,
        timeValidity: Long?,
        type: String,
        interval: String,
        title: String,
        content: String,
        actions: String
    )

    abstract suspend fun upsertTicket(
        messageId: String,
        timestamp: Long?,
        type: String,
        timeValidity: Long?,
        interval: String,
        readState: Boolean
    )

    companion object {
        /**
         * Inserts every ticket for which [syncTicket] returns -1,
         * then saves the message ids of all given tickets.
         */
        @JvmStatic
        suspend fun syncAll(useCase: TicketMetaUseCase, tickets: List<MessageEntity>) {
            tickets.forEach { ticket ->
                if (useCase.syncTicket(ticket) == -1L) {
                    // The ticket's from and to values fill the timestamp and timeValidity
                    // parameters.
                    useCase.insertTicket(
                        ticket.messageId,
                        ticket.from,
                        ticket.to,
                        ticket.type,
                        ticket.interval,
                        ticket.title,
                        ticket.content,
                        ticket.actions
                    )
                }
            }

            // Ids are saved in input order, including those for tickets that were synced rather
            // than inserted. An empty list still triggers a save with no ids.
            useCase.saveTickets(tickets.map { it.messageId } as ArrayList<String>)
        }
    }
}
