package app.core

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * State of the TConnect login page: the server chosen by the id in the fragment's arguments (the
 * first stored server when none is given), and the one-shot events the fragment collects.
 */
class TConnectBrowserViewModel(
    savedStateHandle: SavedStateHandle,
    tConnectRepository: TicketRepository4,
    private val requestHandler: TConnectRequestHandler,
    private val session: MobileShopSession,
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
                serverWithSecurity.update(TConnectServerWithSecurity(list.firstOrNull { serverId == null || it.id == serverId }))
            }
        }
    }

    /**
     * Exchanges the request code that the server's done URI carried for the user's token, which
     * the session keeps; false (with an error event) when the shop refuses it or cannot be asked.
     */
    suspend fun authorizeTConnect(server: TConnectServer, requestCode: String): Boolean {
        isLoading.value = true
        try {
            val result = requestHandler.authorize(AuthorizeRequest(server.id, requestCode))
            if (result.statusCode == HttpURLConnection.HTTP_OK) {
                session.handleTConnectLoginResult(result)
                return true
            }
            errorEvents.value = ConsumableEvent(ViewEvent.MessageEvent(ResourceText(R.string.eos_ms_error_unknown_try_again)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorEvents.value = ConsumableEvent(ViewEvent.ThrowableEvent(e))
        } finally {
            isLoading.value = false
        }
        return false
    }
}
