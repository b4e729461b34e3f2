/*
 * Holds the state for the location screen. A trigger SharedFlow drives a mapLatest load of base
 * locations, and the result, a loading flag and any error are exposed as LiveData. Loading is true
 * while the load runs or while a caller has set the legacy flag through isLoading. The init block
 * starts the first load, and deleteLocation removes an entry without reloading the list.
 */
package de.rendavia.mticket.fragment.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.core.LocationModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class LocationViewModel(
    private val locationRepository: LocationRepository,
) : ViewModel() {

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private val baseLocationLoadingFlow = MutableStateFlow(false)
    private val legacyLoadingFlow = MutableStateFlow(false)
    val loading: LiveData<Boolean> =
        combine(baseLocationLoadingFlow, legacyLoadingFlow) { a, b -> a || b }.asLiveData()

    /**
     * The single replay slot keeps the init-time emit until baseLocations gets its first observer;
     * while a slow collector leaves that slot full, DROP_LATEST discards the new request.
     */
    private val loadBaseLocationsTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0, // Will ignore duplicate trigger requests
        BufferOverflow.DROP_LATEST,
    )

    init {
        loadLocations()
    }

    private val _baseLocations: Flow<List<LocationModel>> =
        loadBaseLocationsTrigger.mapLatest {
            baseLocationLoadingFlow.value = true
            try {
                locationRepository.loadBaseLocations()
            } catch (e: Throwable) {
                // This rethrows the CancellationException when mapLatest cancels this load for a
                // newer trigger, so a superseded load is not posted as an error.
                currentCoroutineContext().ensureActive()
                _error.postValue(e)
                emptyList()
            } finally {
                baseLocationLoadingFlow.value = false
            }
        }
    val baseLocations: LiveData<List<LocationModel>> = _baseLocations.asLiveData()

    fun isLoading(loading: Boolean) {
        legacyLoadingFlow.value = loading
    }

    fun deleteLocation(location: LocationModel) {
        viewModelScope.launch {
            locationRepository.removeLocation(location)
        }
    }

    fun loadLocations() {
        loadBaseLocationsTrigger.tryEmit(Unit)
    }

}
