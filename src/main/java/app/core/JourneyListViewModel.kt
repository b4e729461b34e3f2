/*
 * Exposes the repository's journeys as a shared state flow and derives a loading flag and display
 * rows from it. Errors reported in the rows or thrown while collecting them land in journeyState
 * for the UI to consume.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn

class JourneyListViewModel(
    val journeyRepository: CarsharingDataSource
): ViewModel() {

    val journeyState = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    val uiState = journeyState.asStateFlow()

    val journeyStateFlow: JourneyStateFlow

    val combinedFlow: Flow<List<JourneyListItem>>

    init {
        // One upstream subscription serves both derived flows. It starts as Loading and stays
        // active for 5000 ms after the last collector leaves before it is cancelled.
        val journeys = journeyRepository.flow()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                Resource.loading()
            )

        journeyStateFlow = JourneyStateFlow(journeys)

        combinedFlow = JourneyListFlow(journeys, this)
            .catch { e ->
                journeyState.value = ConsumableEvent(e)
            }
    }

    fun loadMore() = journeyRepository.clear()
}
