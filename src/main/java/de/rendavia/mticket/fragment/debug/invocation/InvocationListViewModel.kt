/*
 * Loads invocation events newest first and exposes them, with loading and error state, as
 * LiveData. Each loadInvocations call emits into a shared flow. mapLatest cancels any query still
 * running and queries the repository again, posting loading true before the query and false after
 * it. A failed query yields an empty list plus an error value. The init block queues the first
 * load, which runs once invocations is observed.
 */
package de.rendavia.mticket.fragment.debug.invocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import de.rendavia.mticket.peer.invocation.InvocationEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlin.coroutines.coroutineContext

class InvocationListViewModel(
    private val invocationRepository: InvocationRepository
) : ViewModel() {

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * replay = 1 keeps the emission made in init until asLiveData starts collecting, which happens
     * only when invocations gains an active observer.
     */
    private val trigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    private val _invocations = trigger.mapLatest {
        _loading.postValue(true)
        try {
            invocationRepository.queryAllByTimeDesc()
        } catch (throwable: Throwable) {
            // If this coroutine was cancelled, for example because mapLatest moved on to a newer
            // trigger, this rethrows the cancellation, so an aborted query is never posted as an
            // error.
            coroutineContext.ensureActive()
            _error.postValue(throwable)
            emptyList<InvocationEvent>()
        } finally {
            _loading.postValue(false)
        }
    }
    val invocations: LiveData<List<InvocationEvent>> = _invocations.asLiveData()

    init {
        loadInvocations()
    }

    fun loadInvocations() {
        trigger.tryEmit(Unit)
    }

}
