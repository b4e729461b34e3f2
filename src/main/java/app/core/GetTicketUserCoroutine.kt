package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads the [TicketUser] with the given id and passes it to the callback on the callback dispatcher.
 */
internal class GetTicketUserCoroutine(
    private val service: TicketUserRepositoryWrapperImpl,
    private val id: Long,
    private val callback: ResultCallback<TicketUser>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs in the caller's context.
        val result = service.ticketUserRepository.loadEntity(id)
        // Only delivery of the result switches to the callback dispatcher.
        withContext(service.dispatchers.callbackDispatcher()) {
            callback.onResult(result)
        }
    }
}
