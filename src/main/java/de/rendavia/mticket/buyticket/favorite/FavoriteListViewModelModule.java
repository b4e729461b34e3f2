/*
 * Declares FavoriteListViewModel as a ViewModel keyed by its own class through ViewModelKey.
 */
package de.rendavia.mticket.buyticket.favorite;

import androidx.lifecycle.ViewModel;

import de.rendavia.mticket.di.core.ViewModelKey;

public interface FavoriteListViewModelModule {

    @ViewModelKey(clazz = FavoriteListViewModel.class)
    ViewModel provideFavoriteListViewModel(FavoriteListViewModel viewModel);
}
