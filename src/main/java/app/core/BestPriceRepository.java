/*
 * Dagger factory that builds a BestPriceTicketRepository from the RemoteEventSync DAO and a
 * TimeProvider. get resolves both providers on each call, so every call yields a separate
 * repository. create only stores the providers, and newInstance wires given instances directly.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BestPriceRepository implements Factory<BestPriceTicketRepository> {
    private final Provider<RemoteEventSync> daoProvider;
    private final Provider<TimeProvider> timeProviderProvider;

    public BestPriceRepository(Provider<RemoteEventSync> daoProvider, Provider<TimeProvider> timeProviderProvider) {
        this.daoProvider = daoProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public BestPriceTicketRepository get() {
        return newInstance(daoProvider.get(), timeProviderProvider.get());
    }

    public static BestPriceRepository create(Provider<RemoteEventSync> daoProvider, Provider<TimeProvider> timeProviderProvider) {
        return new BestPriceRepository(daoProvider, timeProviderProvider);
    }

    public static BestPriceTicketRepository newInstance(RemoteEventSync dao, TimeProvider timeProvider) {
        return new BestPriceTicketRepository(dao, timeProvider);
    }
}
