/*
 * Lists the information entries of the options document named by the saved source key, each mapped
 * to a headline, a text and a transport icon; lookup failures become consumable events on
 * errorFlow.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.plus

class JourneyOptionsInfoViewModel(
    private val lookupSource: LookupSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * !! throws at construction when the screen was opened without this key.
     */
    private val source: String = savedStateHandle.get<String>("de.rendavia.mobility.journeyoptions.api.SOURCE_KEY")!!

    private val _errorFlow = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    val errorFlow: StateFlow<ConsumableEvent<Throwable>> = _errorFlow

    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        _errorFlow.value = ConsumableEvent(throwable)
    }

    /**
     * The lookup runs while the flow is collected and stops 5 s after the last collector leaves.
     * The last list is replayed to new collectors, and a restart looks the document up again.
     */
    val journeyOptions: SharedFlow<List<InformationElementItem>> = flow {
        val document = lookupSource.lookup(source)
        emit(document.information.map {
            InformationElementItem(it.headline, it.text, TransportIconKt.getTransportIcon(it.iconIdentifier))
        })
    }.shareIn(viewModelScope + errorHandler, SharingStarted.WhileSubscribed(5000L), 1)
}
