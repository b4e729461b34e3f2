/*
 * Loads the list rows for one trip database id through TripTicketsUseCase, starting when the model
 * is created. It publishes the rows, a refreshing flag and any failure as LiveData.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class TripListViewModel(
    private val tripTicketsUseCase: TripTicketsUseCase,
    tripDatabaseId: Long,
) : ViewModel() {

    @JvmField
    val trips = MutableLiveData<List<TripListItem>>()

    @JvmField
    val isRefreshing = MutableLiveData<Boolean>()

    @JvmField
    val errors = MutableLiveData<Throwable>()

    init {
        refresh(tripDatabaseId)
    }

    fun refresh(id: Long) {
        viewModelScope.launch {
            isRefreshing.value = true
            try {
                trips.value = tripTicketsUseCase.buildTripItems(id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.value = e
            } finally {
                // This runs after success, failure and cancellation alike, so the flag never stays
                // true.
                isRefreshing.value = false
            }
        }
    }
}
