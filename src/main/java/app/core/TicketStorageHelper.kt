/*
 * Stores downloaded ticket entries and their ticket metadata under the current backend key. Each
 * database failure is written to the log message repository, and a download confirmation is logged
 * only after both writes succeed. The async wrappers run their work on the io dispatcher in the
 * given scope and then call the callback on the main dispatcher. markTicketsStored updates entries
 * by purchase id, unlocks the tickets and then deletes them from the metadata repository.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import android.content.Context
import android.database.sqlite.SQLiteException
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketStorageHelper(
    private val context: Context,
    private val ticketRepository: EntryDao,
    private val ticketMetaRepository: TicketMetaRepository,
    private val logMessageRepository: SessionDataSource,
    private val scope: CoroutineScope,
    val coDispatchers: CoDispatchers,
) {
    suspend fun storeTickets(ticketMap: Map<String, TicketEntry>) {
        // The key is read once, so every entry in one call gets the same backend key.
        val activeBackendKey = BackendRegistry.getCurrentBackend().identifier
        ticketMap.forEach { (ticketId, ticketEntry) ->
            try {
                var savedTicket = false
                ticketEntry.ticketId = ticketId
                ticketEntry.backendKey = activeBackendKey
                // SQLiteException is a RuntimeException. It is logged and swallowed here, so the
                // metadata write still runs, and savedEntry records the outcome for the
                // confirmation check.
                val savedEntry = try {
                    ticketRepository.save(ticketEntry)
                    true
                } catch (exception: SQLiteException) {
                    logStoreFailure(exception, ticketId)
                    false
                }
                val ticketMeta = ticketEntry.ticket
                val purchaseDetails = ticketEntry.purchaseDetails
                val saved = purchaseDetails != null
                if (ticketMeta != null) {
                    ticketMeta.purchaseId = ticketId
                    ticketMeta.setBackendKey(activeBackendKey)
                    // The ticket is locked exactly when purchase details exist. For example, an
                    // entry with purchaseDetails set stores its ticket with locked = true.
                    ticketMeta.locked = saved
                    savedTicket = try {
                        ticketMetaRepository.insertTicket(ticketMeta)
                        true
                    } catch (exception: SQLiteException) {
                        logStoreFailure(exception, ticketId)
                        false
                    }
                }
                // The confirmation is sent only when the entry and the ticket were both written.
                // An entry without a ticket gets no confirmation.
                if (savedEntry && savedTicket && purchaseDetails != null) {
                    purchaseDetails.sendDownloadConfirmation()
                }
            } catch (exception: RuntimeException) {
                logStoreFailure(exception, ticketId)
                throw exception
            }
        }
    }

    fun storeTicketsAsync(tickets: Map<String, TicketEntry>, onDone: () -> Unit) {
        scope.launch(coDispatchers.io) {
            storeTickets(tickets)
            // If storeTickets throws, this line is never reached and onDone is not called.
            withContext(coDispatchers.main) { onDone() }
        }
    }

    fun launchMarkTickets(tickets: ArrayList<Ticket3>, onMarked: () -> Unit) {
        scope.launch(coDispatchers.io) {
            markTicketsStored(tickets)
            withContext(coDispatchers.main) { onMarked() }
        }
    }

    /**
     * As an extension, purchaseId here is the PurchaseDetails property, so both the message and
     * the parameter carry it.
     */
    private suspend fun PurchaseDetails.sendDownloadConfirmation() {
        val ldm = LogMessage(
            "ticket_download_confirm",
            "Ticket $purchaseId wurde erfolgreich heruntergeladen.",
            LogParameter("ticket_id", purchaseId)
        )
        logMessageRepository.saveLogMessage(ldm)
    }

    suspend fun markTicketsStored(ticketIdList: List<Ticket3>?) {
        // A null list does nothing.
        ticketIdList?.let { safeTickets ->
                val ticketIds = safeTickets.map { it.purchaseId }
                ticketRepository.updateAll(ArrayList(ticketIds))
                safeTickets.forEach { ticket ->
                    ticket.apply { Logger2.level; locked = false }
                }
                // The tickets are marked unlocked before the same objects are passed for deletion.
                ticketMetaRepository.deleteTickets(safeTickets)
            }
    }

    private suspend fun logStoreFailure(exception: RuntimeException, ticketId: String) {
        Logger2.error("TicketStorageHelper", exception)
        // The stack trace is printed into a string and flushed before toString, so the log text
        // contains the full trace.
        val stackTrace = StringWriter().also { sw ->
            val pw = PrintWriter(sw)
            exception.printStackTrace(pw)
            pw.flush()
        }.toString()
        val ldm = LogMessage(
            "ticket_display_failure",
            "${exception::class.java.simpleName} in TicketStorageHelper.storeTickets()." +
                " Message: ${exception.message}" +
                " StackTrace: $stackTrace",
            LogParameter("ticket_id", ticketId)
        )
        logMessageRepository.saveLogMessage(ldm)
    }

    companion object Holder {
        suspend fun updateTicketIds(ticketStorageHelper: TicketStorageHelper, ticketInfos: List<Ticket3>?) {
            // A null list skips the id save, the count and the category sync.
            if (ticketInfos == null) return

            ticketStorageHelper.ticketMetaRepository.saveTickets(ArrayList(ticketInfos.map { it.purchaseId }))

            val ticketIds = ticketInfos.map { it.purchaseId }
            ticketStorageHelper.ticketRepository.countByIds(ticketIds)

            CategorySync.syncCategoriesTree(ticketStorageHelper.context)
        }
    }
}
