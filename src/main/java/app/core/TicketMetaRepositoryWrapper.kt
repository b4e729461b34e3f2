/*
 * Runs ticket repository work off the caller's thread and hands results back through listener
 * callbacks. Each public method launches a new coroutine on the ticketStorage dispatcher and calls
 * TicketMetaRepository. It then switches to the ticketApi dispatcher before invoking the callback,
 * so callbacks never run on the storage dispatcher. Both dependencies are injected in the
 * constructor, so every method can use them once the object exists. deleteAllLoggedIn is
 * fire-and-forget and reports no completion.
 */
package app.core

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketMetaRepositoryWrapper(private val context: Context) : StringResultListener {

    @Inject
    lateinit var ticketMetaRepository: TicketMetaRepository
    @Inject
    lateinit var coDispatchers: ServiceLocator2

    init {
        // Fills both lateinit fields; reading either before this runs throws
        // UninitializedPropertyAccessException.
        ServiceLocator.get(context).inject(this)
    }

    override fun onResult(id: String, callback: EventHandler3) {

        // The returned Job is not kept, so callers cannot wait for or cancel this work.
        CoroutineScope(coDispatchers.ticketStorage).launch {
            val res = ticketMetaRepository.getTicketById(id)
            withContext(coDispatchers.ticketApi) {
                callback.handle(res)
            }
        }
    }

    fun deleteAllLoggedIn() {
        CoroutineScope(coDispatchers.ticketStorage).launch {
            ticketMetaRepository.deleteAllLoggedIn()
        }
    }

    fun syncTickets(processor: TicketListProcessor) {
        // The cached tickets, sorted by purchase time, go to the processor on ticketApi
        CoroutineScope(coDispatchers.ticketStorage).launch {
            getAllSortedByPurchaseTime { processor.onTicketsLoaded(it) }
        }
    }

    fun getUnexpiredTicketsSince(since: Long, callback: ItemsListener) {
        CoroutineScope(coDispatchers.ticketStorage).launch {

            // The same refresh call is used by requestTickets with a validTo bound instead of
            // since.
            val passes : List<Ticket3> = ticketMetaRepository.refresh(since)

            withContext(coDispatchers.ticketApi) {
                    callback.onItems(passes)
            }

        }
    }
    fun requestTickets(validTo: Long, callback: TicketsMetaCallback) {
        CoroutineScope(coDispatchers.ticketStorage).launch {
            val passes: List<Ticket3> = ticketMetaRepository.refresh(validTo)
            // Online status and login state are read once, after the refresh finishes, so they
            // reflect that moment rather than the time of the request.
            val meta = TicketsMeta(passes, NetworkUtils.isOnline(context), true, ServiceLocator.get(context).getMobileShopSession().isLoggedIn)
            withContext(coDispatchers.ticketApi) {
                callback.onTickets(meta)
            }
        }
    }
    fun getUnexpiredTickets(callback: ItemsListener) {
        CoroutineScope(coDispatchers.ticketStorage).launch {

            val passes : List<Ticket3> = ticketMetaRepository.loadPasses()

            withContext(coDispatchers.ticketApi) {
                callback.onItems(passes)
            }

        }
    }
    fun updateTicketMeta(ticket: Ticket3, callback: TicketMetaUpdateCallback) {
        CoroutineScope(coDispatchers.ticketStorage).launch {
            ticketMetaRepository.updateTicket(ticket)
                .also { isExpired -> withContext(coDispatchers.ticketApi) {
                    callback.onUpdateResult(isExpired)
                } }
        }
    }
}
