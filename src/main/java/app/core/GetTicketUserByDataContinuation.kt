package app.core
import de.rendavia.mticket.utils.CoDispatchers

import kotlinx.coroutines.withContext

/**
 * Loads the ticket user matching [data] and hands it to [callback] on the dispatcher of [coDispatchers].
 */
internal suspend fun getTicketUserByData(
	ticketUserRepository: TicketUserRepository,
	coDispatchers: CoDispatchers,
	data: HashMap<String, String>,
	callback: ResultCallback13
) {
	val loadedUser = ticketUserRepository.fetchResources(data)
	// The fetch runs in the caller's context; only the callback moves to
	// coDispatchers.main.
	withContext(coDispatchers.main) {
		callback.onResult(loadedUser)
	}
}
