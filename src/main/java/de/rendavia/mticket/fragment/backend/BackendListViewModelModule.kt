/*
 * Adapts a BackendListViewModelFactory into a ViewModelProvider.Factory so the injected factory
 * creates the BackendListViewModel.
 */
package de.rendavia.mticket.fragment.backend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

interface BackendListViewModelModule {

    companion object {
        fun provideFactory(
            assistedFactory: BackendListViewModelFactory
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and the result is cast unchecked to T, so this factory
                    // only serves requests for BackendListViewModel.
                    return assistedFactory.create() as T
                }
            }
        }
    }

    interface BackendListViewModelFactory {
        fun create(): BackendListViewModel
    }

}
