/*
 * Takes the first contacts emission and the current selected IDs, with null treated as empty, and
 * emits the pruned selection as a view-model event.
 */
package app.core

import kotlinx.coroutines.flow.first

class SaveCheckedContactsJob(private val viewModel: ContactListViewModel) {

    suspend fun run() {
        // Suspends until the contacts flow emits at least once.
        val contacts = viewModel.contactListUseCase.contacts().first()
        val selectedIds = viewModel.selectedPassengerIds.value.orEmpty()
        viewModel.events.emit(
            viewModel.pruneSelection(
                contacts = contacts,
                selectedIds = selectedIds
            )
        )
    }
}
