/*
 * Fetches the server list for the login screen and exposes it with loading and error state as
 * LiveData. Each loadTConnectServer call emits into a one-slot replay flow, and mapLatest then
 * fetches the list, cancelling any fetch still running. asLiveData collects only while the list is
 * observed.
 */
package de.rendavia.mticket.buyticket.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import de.rendavia.mticket.fragment.login.connect.TConnectRepository
import de.rendavia.mticket.model.tconnect.TConnectServer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlin.coroutines.coroutineContext

class LoginViewModel(
    private val tConnectRepository: TConnectRepository
) : ViewModel() {

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val trigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * Runs after trigger exists, since initialisers run in declaration order; the replayed
     * emission starts a fetch once collection begins.
     */
    init {
        loadTConnectServer()
    }

    private val _tConnectServerList = trigger.mapLatest {
        _loading.postValue(true)

        try {
            tConnectRepository.getTConnectServerList()
        } catch (throwable: Throwable) {
            // rethrow if the collecting coroutine was cancelled
            coroutineContext.ensureActive()
            _error.postValue(throwable)
            // A failed load still publishes a list, an empty one, alongside the error.
            emptyList()
        } finally {
            _loading.postValue(false)
        }
    }

    val tConnectServerList: LiveData<List<TConnectServer>> = _tConnectServerList.asLiveData()

    fun loadTConnectServer() {
        trigger.tryEmit(Unit)
    }
}
