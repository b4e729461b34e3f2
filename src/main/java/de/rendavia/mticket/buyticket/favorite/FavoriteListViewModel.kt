/*
 * Holds the favorites list for the screen and reloads it whenever trigger fires. The first load
 * comes from init. Remove and rename go to the repository and then ask for a reload. Loading state
 * and errors reach the UI as separate LiveData.
 */
package de.rendavia.mticket.buyticket.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.rendavia.mticket.model.product.BaseFavorite
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class FavoriteListViewModel(private val favoriteRepository: FavoriteRepository) : ViewModel() {

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * replay = 1 keeps the request from init until asLiveData starts collecting.
     */
    private val trigger = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val _favoriteList = trigger.mapLatest {
        _loading.postValue(true)
        try {
            favoriteRepository.loadFavorites()
        } catch (throwable: Throwable) {
            // Rethrows on cancellation, so a superseded load is not reported as an error or an
            // empty list.
            currentCoroutineContext().ensureActive()
            _error.postValue(throwable)
            // After a failed load, the list shows empty.
            emptyList()
        } finally {
            // Runs on success, failure and cancellation alike.
            _loading.postValue(false)
        }
    }
    val favoriteList: LiveData<List<BaseFavorite>> = _favoriteList.asLiveData()

    init {
        loadFavorites()
    }

    fun loadFavorites() {
        trigger.tryEmit(Unit)
    }

    fun removeFavorite(favorite: BaseFavorite) {
        viewModelScope.launch {
            favoriteRepository.removeFavorite(favorite)
            // Reloads only after the repository call has returned.
            loadFavorites()
        }
    }

    fun renameFavorite(favorite: BaseFavorite) {
        viewModelScope.launch {
            favoriteRepository.renameFavorite(favorite)
            loadFavorites()
        }
    }
}
