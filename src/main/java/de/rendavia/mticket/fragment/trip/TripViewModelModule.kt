/*
 * Hilt module in the view model component that supplies a ViewModelProvider.Factory. That factory
 * builds TripFragmentViewModel through the assisted factory, passing a trip id that the graph must
 * provide as a Long binding.
 */
package de.rendavia.mticket.fragment.trip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import dagger.assisted.AssistedFactory
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface TripViewModelModule {
    companion object {
        @Provides
        fun provideFactory(
            assistedFactory: TripFragmentViewModelFactory,
            tripDatabaseId: Long
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked, so a TripFragmentViewModel is returned whatever model
                    // class is requested.
                    return assistedFactory.create(tripDatabaseId) as T
                }
            }
        }
    }

    /**
     * Dagger generates this factory, injecting the use case itself and taking only the id from the
     * caller.
     */
    @AssistedFactory
    interface TripFragmentViewModelFactory {
        fun create(databaseId: Long): TripFragmentViewModel
    }
}
