/*
 * Builds the contact picker list for passenger selection by combining the use case's contacts, the
 * selected ids kept in SavedStateHandle and a debounced search query into a header, a hint and one
 * entry per matching contact. A collector started in init drops selected ids whose contacts no
 * longer exist, and saveCheckedContacts emits the pruned selection once on events. Errors in the
 * shared list flow reach errorState through errorHandler, and maxSelectable caps how many entries
 * stay selectable.
 */
package app.core

import timber.log.Timber
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.plus
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1

@OptIn(FlowPreview::class)
class ContactListViewModel(
    private val getContactListUseCase: GetContactListUseCase,
    @RetainedMarker private val computeContext: CoroutineContext,
    private val timeProvider: TimeProvider,
    private val timeZone: ZoneId,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Stored under "passengerIds" so the selection survives process recreation; it starts empty.
     */
    val selectedPassengerIds =
        savedStateHandle.getLiveData<Set<Long>>(
            key = "passengerIds",
            initialValue = emptySet(),
        )

    private val _errorState = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    val errorState: StateFlow<ConsumableEvent<Throwable>> = _errorState

    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        _errorState.value = ConsumableEvent(throwable)
    }

    /**
     * replay 1 with DROP_OLDEST keeps only the latest result, so emit never suspends and a
     * collector that arrives late still receives it.
     */
    private val _events = MutableSharedFlow<Set<Long>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val query = MutableStateFlow("")

    /**
     * Read on every recomputation of contactList, so a change only appears after the next
     * contacts, selection or query emission.
     */
    var maxSelectable = Int.MAX_VALUE

    val events: SharedFlow<Set<Long>> = _events

    /**
     * Clearing the search applies at once (0 ms), while typed text waits for 300 ms without
     * changes before it filters.
     */
    private object DebounceDelay : (String) -> Long {
        override fun invoke(text: String): Long {
            return if (text.isEmpty()) 0 else 300
        }
    }

    /**
     * onStart emits the current query so a list is built before the first debounce fires, and
     * distinctUntilChanged skips reruns for identical text; the result is shared with replay 1 and
     * kept running 5 s after the last subscriber leaves, so a configuration change reuses it.
     */
    val contactList: SharedFlow<List<ContactListItem>> = combine(
        getContactListUseCase.contacts(),
        selectedPassengerIds.asFlow(),
        query.debounce(DebounceDelay).onStart { emit(query.value) }.distinctUntilChanged(),
    ) { contacts, selected, filter ->
        val items = ArrayList<ContactListItem>()
        items.add(ContactListItem.Header)
        items.add(ContactListItem.Hint())
        timeProvider.now().atZone(timeZone).toLocalDate()
        for (contact in contacts) {
            val fullName = TextJoiner.joinWithSpace(contact.firstName, contact.lastName)
            var selectable = true
            // The filter is a case-insensitive substring of "first last", so an empty query keeps
            // every contact and "ann" keeps "Anna Müller".
            if (fullName.contains(filter, ignoreCase = true)) {
                val initials = TextJoiner.joinFirstChars(contact.firstName, contact.lastName)
                val isSelected = contact.contactId in selected!!
                // once the limit is reached only already selected contacts stay selectable
                if (selected.size >= maxSelectable && !isSelected) {
                    // With maxSelectable 2 and ids {1, 2} selected, contact 3 is shown
                    // unselectable while 1 and 2 stay selectable so they can be unchecked.
                    selectable = false
                }
                items.add(
                    ContactListItem.Entry(
                        contact.contactId,
                        initials,
                        fullName,
                        contact.dateOfBirth,
                        isSelected,
                        selectable,
                    ),
                )
            }
        }
        items
    }.shareIn(
        viewModelScope + computeContext + errorHandler,
        SharingStarted.WhileSubscribed(5000L, 0L),
        1,
    )

    /**
     * Keeps the saved selection consistent with stored contacts; postValue allows the write from
     * any thread, and the inequality check stops the posted value from starting an endless loop
     * through this same combine.
     */
    init {
        combine(
            getContactListUseCase.contacts(),
            selectedPassengerIds.asFlow(),
        ) { contacts, selected ->
            val pruned = PruneSelectedPassengers(contacts, selected!!)
            if (pruned != selected) {
                selectedPassengerIds.postValue(pruned)
            }
        }.catch { error ->
            Timber.Forest.e(error, "contact list error")
        }.launchIn(viewModelScope)
    }

    /**
     * Emits the selection, reduced to contacts that still exist, as the result of the screen.
     */
    suspend fun saveCheckedContacts() {
        // first() reads the current contact list once instead of keeping a subscription open.
        val contacts = getContactListUseCase.contacts().first()
        _events.emit(PruneSelectedPassengers(contacts, selectedPassengerIds.value.orEmpty()))
    }

    // drops selected ids whose contact no longer exists
    private fun PruneSelectedPassengers(
        contacts: List<Contact>,
        selectedIds: Set<Long>,
    ): Set<Long> {
        // If every selected id is among the contacts, the same set is returned. For contacts 1, 2,
        // 3 and selection {2, 5}, the count is 1 and the size is 2, so the result is {2}.
        if (contacts.count { it.contactId in selectedIds } == selectedIds.size) {
            return selectedIds
        }
        // Contacts without an id are skipped, and retainAll works on a copy, so the caller's set
        // is not modified.
        val allIds = contacts.mapNotNullTo(LinkedHashSet()) { it.contactId }
        return selectedIds.toMutableSet().apply { retainAll(allIds) }
    }

    interface Factory : ViewModelCreator2<ContactListViewModel>
}
