package app.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

// Acts as the "Logic Layer" (or 'Transformer') between the UseCase and UI
class ServiceListViewModel(
    private val exceptionHandling: ErrorHandlerChain,
    private val getServiceListUseCase: ScreenDataSource,
    private val navIds: CustomerUiExternalNavIds
) : ViewModel() {

    // One-off navigation events
    sealed class Event {
        data class ShowServiceManagement(
            val destinationId: Int,
            val serviceIdentifier: String,
            val title: String
        ) : Event()
    }

    val state: MutableStateFlow<ConsumableEvent<Throwable>> = MutableStateFlow(ConsumableEvent.EMPTY)

    /**
     * Without replay a late subscriber does not receive a past navigation event, and DROP_OLDEST
     * means emitting never suspends.
     */
    val events = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Maps the loaded services to list items; a present error is reported and put in front of them
    val serviceListFlow = getServiceListUseCase.state
        .map { result ->
            when (result) {
                is Resource.Loading -> emptyList<ServiceListItem>()
                else -> {
                    // Missing data counts as an empty list, so an error can still be shown with no
                    // entries.
                    val items: List<ServiceListItem> = (result.data ?: emptyList())
                        .map { ServiceListItem.Service(it.serviceIdentifier, it.displayName ?: it.serviceIdentifier) }
                    val error = result.error
                    if (error != null) {
                        exceptionHandling.handle(error)
                        // The error item always comes first, ahead of any entries that did load.
                        listOf<ServiceListItem>(ServiceListItem.ErrorItem(error)) + items
                    } else {
                        items
                    }
                }
            }
        }

    // Emits whether the latest state is a Resource.Loading; such states are held back for 200 ms
    val serviceListProgressProjection = getServiceListUseCase.state
        .debounce { result -> if (result is Resource.Loading) 200L else 0L }
        .map { result -> result is Resource.Loading }

    // Loads the services again, which also takes an error row away.
    fun retry() {
        getServiceListUseCase.reset()
    }

    fun onServiceClick(service: ServiceListItem.Service) {
        events.tryEmit(Event.ShowServiceManagement(navIds.get(), service.serviceIdentifier, service.displayName))
    }

    fun setError(throwable: Throwable) {
        state.value = ConsumableEvent(throwable)
    }
}
