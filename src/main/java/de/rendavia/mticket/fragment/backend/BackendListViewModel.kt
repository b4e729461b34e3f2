/*
 * Holds the screen's backend list as LiveData and re-filters it each time the filter changes. A
 * replaying shared flow serves as a trigger, and each emission re-reads BackendManager.getBackends
 * and applies the current filter. Failures are posted to error and yield an empty list.
 */
package de.rendavia.mticket.fragment.backend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.backend.structure.Backend

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest

class BackendListViewModel constructor() : ViewModel() {

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private var _filter: CharSequence = ""
    /**
     * With replay 1, the last trigger is kept, so a collector that starts later still gets one
     * run; tryEmit in loadBackends never suspends.
     */
    private val trigger = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    @ExperimentalCoroutinesApi
    private val _backendList: Flow<List<Backend>> = trigger.mapLatest {
        try {
            if (_filter.isNotEmpty()) {
                // This is a case-insensitive substring match on displayName or host. For example,
                // filter "ab" keeps a backend named "Tab"; an empty filter skips filtering.
                BackendManager.getBackends().filter { item ->
                    item.displayName.contains(_filter, ignoreCase = true)
                            || item.host.contains(_filter, ignoreCase = true)
                }
            }
            else BackendManager.getBackends()
        }
        catch(error: Throwable) {
            // This throws if the collection was cancelled, so a cancelled run posts no error.
            coroutineContext.ensureActive()
            _error.postValue(error)
            listOf()
        }
    }

    @ExperimentalCoroutinesApi
    val backendList: LiveData<List<Backend>> = _backendList.asLiveData()

    init {
        loadBackends()
    }

    private fun loadBackends() {
        trigger.tryEmit(Unit)
    }

    fun filterBackends(filter: CharSequence) {
        _filter = filter
        loadBackends()
    }

}
