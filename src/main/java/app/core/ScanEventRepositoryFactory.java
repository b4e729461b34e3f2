/*
 * Dagger factory that builds an IBeaconEventRepository, typed as EntryDao2, from a TripStore and a
 * provider of TimeSource4.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScanEventRepositoryFactory implements Factory<EntryDao2> {
    private final Provider<TripStore> daoProvider;
    private final Provider<TimeSource4> journeyControllerProvider;

    /**
     * The parameters are raw Providers, so the caller must pass providers of TripStore and
     * TimeSource4.
     */
    public ScanEventRepositoryFactory(Provider daoProvider, Provider journeyControllerProvider) {
        this.daoProvider = daoProvider;
        this.journeyControllerProvider = journeyControllerProvider;
    }

    @Override
    public EntryDao2 get() {
        // Resolves the TripStore now but passes the time-source provider itself, leaving its
        // resolution to the repository.
        return newInstance(daoProvider.get(), journeyControllerProvider);
    }

    public static ScanEventRepositoryFactory create(Provider daoProvider, Provider journeyControllerProvider) {
        return new ScanEventRepositoryFactory(daoProvider, journeyControllerProvider);
    }

    public static EntryDao2 newInstance(TripStore dao, Provider<TimeSource4> journeyControllerProvider) {
        return new IBeaconEventRepository(dao, journeyControllerProvider);
    }
}
