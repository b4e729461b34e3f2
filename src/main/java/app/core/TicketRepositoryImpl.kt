/*
 * Adapts TicketStorage to the EntryDao interface, turning stored BaseTicketEntity rows into
 * TicketEntry objects through mapToTicket. Several overrides delegate to storage calls whose names
 * differ from the override. clearAll saves purchase ids, insertAll deletes, and countByIds deletes
 * by purchase id.
 */
package app.core

import kotlinx.coroutines.flow.Flow

class TicketRepositoryImpl(
    private val dao: TicketStorage,
    private val ticketMetaRepository: TicketMetaRepository
) : EntryDao {


    companion object {
        /**
         * Only five fields are copied, so any other entity columns are lost in the resulting
         * TicketEntry.
         */
        fun mapToTicket(entity: BaseTicketEntity): TicketEntry = TicketEntry().also { ticket ->
            ticket.setTicketId(entity.ticketId)
            ticket.setPurchaseId(entity.purchaseId)
            ticket.setMeta(entity.meta)
            ticket.setTemplate(entity.template)
            ticket.setAztecContent(entity.aztecContent)
        }

    }

    override suspend fun clearAll() {
        // Only anonymous tickets contribute their purchase ids, and an empty list is saved when
        // none exist.
        dao.saveTickets( ArrayList<String>( ticketMetaRepository.exportTickets().filter { it.isAnonymous } .map { it.purchaseId }
        ) )
    }

    override suspend fun insertAll(ids: ArrayList<String>) {
        ids.forEach {
            dao.deleteTicket(it)
        }

    }

    override fun query(ticketId: String): Flow<TicketEntry?> {
        return TicketByIdFlow(dao.watchTicket(ticketId),this)
    }

    override suspend fun findById(id: String): TicketEntry? = dao.readTicket(id)?.let {
        mapToTicket(it)
    }

    override suspend fun countByIds(list: List<String>): Int = dao.deleteByPurchaseIds(list)

    override suspend fun save(ticket: TicketEntry) {

        // Null ticket id, purchase id or meta become empty strings. Three other columns are always
        // written as empty strings.
        dao.saveTicket(
            BaseTicketEntity(
                ticket.getTicketId() ?: "", ticket.getPurchaseId() ?: "", ticket.getMeta() ?: "", "", ticket.getTemplate(), "",
                "",ticket.getAztecContent()
            )
        )
    }

    /**
     * Sums per-key counts: for keys "a" and "b" returning 2 and 0, the result is 2. An empty list
     * yields 0.
     */
    override suspend fun updateAll(ids: ArrayList<String>): Int = ids.fold(0) { acc:Int, key: String ->
        acc + dao.countTickets(key)
    }
}
