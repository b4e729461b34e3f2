/*
 * Dagger provider that builds a new JourneyListViewModel on each get(), fetching the
 * CarsharingDataSource from its provider every time.
 */
package app.core;

import javax.inject.Provider;

public final class JourneyListViewModelProvider implements dagger.internal.Provider<JourneyListViewModel> {
    public final Provider<CarsharingDataSource> journeyRepositoryProvider;

    public JourneyListViewModelProvider(Provider journeyRepositoryProvider) {
        this.journeyRepositoryProvider = journeyRepositoryProvider;
    }

    @Override
    public final JourneyListViewModel get() {
        return new JourneyListViewModel(this.journeyRepositoryProvider.get());
    }
}
