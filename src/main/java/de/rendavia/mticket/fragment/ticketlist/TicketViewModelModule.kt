/*
 * Wraps an assisted factory in a ViewModelProvider.Factory so that the standard ViewModelProvider
 * can build a TicketListViewModel tied to one tab id.
 */
package de.rendavia.mticket.fragment.ticketlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Provides a [ViewModelProvider.Factory] that creates [TicketListViewModel] instances for a given tab id.
 */
interface TicketViewModelModule {

    fun interface TicketListViewModelFactory {
        fun create(tabId: TicketListTabId): TicketListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: TicketListViewModelFactory,
            tabId: TicketListTabId
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked, because whatever modelClass is requested, the captured tabId
            // always yields a TicketListViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(tabId) as T
        }
    }
}
