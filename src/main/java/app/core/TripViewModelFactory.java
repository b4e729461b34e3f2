/*
 * ViewModelProvider factory that always returns a new TripListViewModel. Its use case is taken
 * from the provider on each create call, and its trip database id is fixed at construction.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Builds the trip list view model of one trip, whatever class is asked for.
 */
public final class TripViewModelFactory implements ViewModelProvider.Factory {
    private final Provider<TripTicketsUseCase> tripTicketsUseCase;
    private final long tripDatabaseId;

    public TripViewModelFactory(Provider<TripTicketsUseCase> tripTicketsUseCase, long tripDatabaseId) {
        this.tripTicketsUseCase = tripTicketsUseCase;
        this.tripDatabaseId = tripDatabaseId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is erased, so a different requested model class fails with ClassCastException
        // where the caller uses the result.
        return (T) new TripListViewModel(tripTicketsUseCase.get(), tripDatabaseId);
    }
}
