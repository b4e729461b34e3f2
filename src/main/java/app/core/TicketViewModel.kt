/*
 * Presents one ticket, selected by sourceKey and ticketId from the saved state, as a StateFlow.
 * The flow starts as null and then carries whatever the native or web presenter emits for the
 * loaded ticket. Loading results are skipped, while load errors, a missing ticket and any thrown
 * exception are published as ConsumableEvents on errorEvents. performAction sends an action id,
 * together with the same two keys, to the ticket action use case.
 */
package app.core

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.rendavia.mobility.ticket.api.TicketService
import de.rendavia.mticket.viewmodels.SavedStateViewModelFactory
import java.util.NoSuchElementException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

class TicketViewModel(
    private val ticketActionUseCase: TicketActionUseCase,
    getTicketUseCase: TicketService,
    private val nativeTicketPresenter: NativeTicketPresenter,
    private val webTicketPresenter: TicketMapper2,
    handle: SavedStateHandle,
    @RetainedMarker computeContext: CoroutineContext
) : ViewModel() {
    private val ticketState = MutableStateFlow(ConsumableEvent.empty<Throwable>())
    val errorEvents = ticketState
    private val sourceKey = handle.get<String>("sourceKey").orEmpty()
    private val ticketId = handle.get<String>("ticketId").orEmpty()
    /**
     * transformLatest cancels the presenter flow of the previous ticket as soon as a new Resource
     * arrives.
     */
    val ticket =
        getTicketUseCase.observeTicket(
            sourceKey,
            ticketId
        ).transformLatest {
            if (it is Resource.Loading) return@transformLatest
            val error = it.error
            if (error != null) {
                ticketState.value = ConsumableEvent(error)
                return@transformLatest
            }
            when (val ticket = it.data) {
                is NativeTicket ->
                    emitAll(
                        nativeTicketPresenter.observeTicket(
                            ticket
                        )
                    )
                is WebViewTicket ->
                    emitAll(
                        webTicketPresenter.observeTicket(
                            ticket
                        )
                    )
                // A result that has neither an error nor data is reported as
                // NoSuchElementException.
                null -> {
                    ticketState.value = ConsumableEvent(NoSuchElementException())
                }
            }
        }.catch { ticketState.value = ConsumableEvent(it) }.stateIn(
            viewModelScope + computeContext,
            SharingStarted.WhileSubscribed(0, 5000),
            null
        )

    suspend fun performAction(context: Context, id: String) {
        ticketActionUseCase.onTicketAction(context, sourceKey, ticketId, id)
    }

    interface TicketViewModelFactory : SavedStateViewModelFactory<TicketViewModel>
}
