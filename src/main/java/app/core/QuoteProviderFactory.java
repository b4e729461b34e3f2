/*
 * Dagger factory that returns a new TimerConfig on each get call, built from the trip store and
 * time provider.
 */
package app.core;

import javax.inject.Provider;

public final class QuoteProviderFactory implements dagger.internal.Factory {
    public final Provider<TripStore> tripStoreProvider;
    public final Provider<TimeProvider> timeProviderProvider;

    /**
     * Takes a TicketDaoProvider and uses it as the Provider of TripStore.
     */
    public QuoteProviderFactory(TicketDaoProvider tripStoreProvider, Provider timeProviderProvider) {
        this.tripStoreProvider = tripStoreProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public final Object get() {
        return new TimerConfig(this.tripStoreProvider.get(), this.timeProviderProvider.get());
    }
}
