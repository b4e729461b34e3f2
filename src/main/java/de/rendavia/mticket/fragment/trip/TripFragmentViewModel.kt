/*
 * Loads a trip's list elements through the use case as soon as the view model is created. It
 * exposes the result through three LiveData streams: the flattened list, any thrown exception and
 * a loading flag. The flag is set synchronously before the coroutine starts and cleared in its
 * finally block, so it resets whether the load succeeds or fails.
 */
package de.rendavia.mticket.fragment.trip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class TripFragmentViewModel @AssistedInject constructor(
    private val connectTripWithTicketMetaUseCase: ConnectTripWithTicketMetaUseCase,
    @Assisted private val databaseId: Long = -1L) : ViewModel() {

    private val _error: MutableLiveData<Throwable> = MutableLiveData()
    val error: LiveData<Throwable> get() = _error

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> get() = _loading

    private val _tripFlattened: MutableLiveData<List<TripTicketListElement>> = MutableLiveData()
    val tripFlattened get() = _tripFlattened

    fun isLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    init {
        loadTripByDatabaseId(databaseId)
    }

    fun loadTripByDatabaseId(databaseId: Long) {
        // This sets the value directly, so the call must come from the main thread; inside the
        // coroutine, postValue is used instead.
        _loading.value = true
        viewModelScope.launch {
            try {
                val result = connectTripWithTicketMetaUseCase.loadTripWithConnectedTicketMetaData(databaseId)
                _tripFlattened.postValue(result)
            } catch (e: Exception) {
                _error.postValue(e)
            } finally {
                _loading.postValue(false)
            }
        }

    }

}
