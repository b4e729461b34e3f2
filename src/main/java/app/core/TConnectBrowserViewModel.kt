package app.core

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * State of the TConnect login page: the server chosen by the id in the fragment's arguments, and
 * the one-shot events the fragment collects.
 */
class TConnectBrowserViewModel(
    savedStateHandle: SavedStateHandle,
    tConnectRepository: TicketRepository4,
) : ViewModel() {

    /** A value the handlers read through [state] and replace with [update]. */
    class StateHolder<T>(initial: T) {
        @JvmField
        val state = MutableStateFlow(initial)

        val flow: StateFlow<T> get() = state

        fun update(value: T) {
            state.value = value
        }
    }

    /** The server of this login, null when no stored server has the requested id. */
    class TConnectServerWithSecurity(@JvmField val server: TConnectServer?)

    class TConnectAuthorizeEvent(val intent: Intent)

    /** The server asks for personal data before the login result in [data] is delivered. */
    class PersonalDataMissingEvent(val server: TConnectServer, @JvmField val data: Intent)

    sealed class ViewEvent {
        class ThrowableEvent(val throwable: Throwable) : ViewEvent()
        class MessageEvent(val message: Spannable2) : ViewEvent()
    }

    @JvmField
    val serverWithSecurity = StateHolder<TConnectServerWithSecurity?>(null)

    /** True while exactly one TConnect server is configured. */
    @JvmField
    val servers = StateHolder(false)

    /** The login result kept while the personal-data page is open. */
    @JvmField
    val missingDataState = StateHolder<Intent?>(null)

    @JvmField
    val authorizeEvents = MutableStateFlow<ConsumableEvent<TConnectAuthorizeEvent>>(ConsumableEvent.empty())

    @JvmField
    val personalDataMissingEvents = MutableStateFlow<ConsumableEvent<PersonalDataMissingEvent>>(ConsumableEvent.empty())

    @JvmField
    val errorEvents = MutableStateFlow<ConsumableEvent<ViewEvent>>(ConsumableEvent.empty())

    @JvmField
    val isLoading = MutableStateFlow(false)

    val selectedServer: Flow<TConnectServer> = serverWithSecurity.state.mapNotNull { it?.server }

    init {
        val serverId = savedStateHandle.get<String>(TConnectBrowserFragment.SERVER_ID_KEY)
        viewModelScope.launch {
            tConnectRepository.store.collect { list ->
                servers.update(list.size == 1)
                serverWithSecurity.update(TConnectServerWithSecurity(list.firstOrNull { it.id == serverId }))
            }
        }
    }
}
