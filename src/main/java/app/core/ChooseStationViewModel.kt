package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

/** ViewModel to search for stations by their name. */
internal class ChooseStationViewModel(
    xiXoService: ServiceFacade,
    @RetainedMarker computeContext: CoroutineContext,
) : ViewModel() {

    /** Search input. */
    private val searchText: MutableStateFlow<String> = MutableStateFlow("")

    /** Station list items for the debounced [searchText]. */
    val stations: LiveData<List<ChooseStationItem>>

    /** Indicates that a search is running. */
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Debounced [isLoading]. */
    val showLoading: LiveData<Boolean>

    private val errorEvents = EventLiveData<Throwable>(null)

    /** Errors raised while searching. */
    val errorEventsPublic: EventLiveData<Throwable> = errorEvents

    init {
        // The search runs only once typing has paused for 200 ms.
        val debouncedSearchText = searchText.debounce(200)
        // Debounced text of the most recently issued search.
        val issuedSearchText = MutableStateFlow("")
        val displayItems = xiXoService.observeFilter(
            debouncedSearchText.onEach {
                issuedSearchText.value = it
                // start loading indication after the debouncing of user input
                isLoading.value = true
            },
        ).map { fws ->
            val input = issuedSearchText.value
            // This reads the debounced text of the most recently issued search.
            when {
                fws.isEmpty() -> listOf(
                    if (input.isEmpty()) ChooseStationItem.EmptyInputItem else ChooseStationItem.NoResultInput(input),
                )

                else -> buildList<ChooseStationItem> {
                    // The nearby-stations heading is shown only for empty input.
                    if (input.isEmpty()) {
                        add(ChooseStationItem.Divider())
                    }
                    for (fw in fws) {
                        add(ChooseStationItem.Station(fw.id, fw.name, fw.distance, input, fw.center))
                    }
                }
            }
        }.onEach {
            // finish showing loading only after transforming
            isLoading.value = false
        }.distinctUntilChanged().catch {
            // catch completes the flow after the first error. Loading is cleared here because the
            // onEach above never runs for the failure.
            isLoading.value = false
            errorEvents.postValue(it)
        }
        // The list is collected on computeContext only while observed.
        stations = displayItems.asLiveData(computeContext)
        // A 100 ms debounce keeps short searches from flashing the loading indicator.
        showLoading = isLoading.debounce(100).asLiveData(computeContext)
    }

    /** Takes the text typed into the search field. */
    fun onSearchTextChanged(text: String) {
        searchText.value = text
    }

    /** Entries of the station list. */
    sealed interface ChooseStationItem {

        data class Divider(val title: Int = R.string.eos_cibo__choose_station_nearby) : ChooseStationItem

        object EmptyInputItem : ChooseStationItem

        data class NoResultInput(val input: String) : ChooseStationItem

        data class Station(
            val id: String,
            val name: String,
            val distanceInMeters: Int?,
            val input: String,
            val center: GeoCoordinates,
        ) : ChooseStationItem
    }
}
