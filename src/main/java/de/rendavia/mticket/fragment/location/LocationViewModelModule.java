/*
 * Exposes LocationViewModel as a ViewModel, tagged by ViewModelKey with its own class as the key.
 */
package de.rendavia.mticket.fragment.location;

import androidx.lifecycle.ViewModel;

import de.rendavia.mticket.di.core.ViewModelKey;

public interface LocationViewModelModule {
    @ViewModelKey(clazz = LocationViewModel.class)
    ViewModel provideLocationViewModel(LocationViewModel locationViewModel);
}
