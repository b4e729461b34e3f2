/*
 * Offers callback-style ticket lookup and clearing on top of EntryDao. Both dependencies are
 * injected through ServiceLocator in init, so they are set before any method runs. Each call
 * starts a new CoroutineScope on the io dispatcher, which is not tied to any lifecycle.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketRepositoryWrapperImpl(context: Context) : TicketRepositoryWrapper {
    @Inject
    lateinit var coDispatchers: CoDispatchers

    @Inject
    lateinit var ticketRepository: EntryDao

    init {
        ServiceLocator.get(context).inject(this)
    }

    override fun getTicketById(id: String, callback: TicketEventListener) {
        CoroutineScope(coDispatchers.io).launch {
            val ticket = ticketRepository.findById(id)
            // The callback is delivered on the main dispatcher
            withContext(coDispatchers.main) {
                callback.onTicketEvent(ticket)
            }
        }
    }

    fun deleteAll() {
        // Returns at once; the clearing finishes later, and no completion is reported to the
        // caller.
        CoroutineScope(coDispatchers.io).launch {
            ticketRepository.clearAll()
        }
    }
}
