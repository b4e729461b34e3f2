package app.core;

public final class QuoteProviderFactory implements e43 {
    public final cj7<TripStore> tripStoreProvider;
    public final cj7<TimeProvider> timeProviderProvider;

    public QuoteProviderFactory(TicketDaoProvider tripStoreProvider, Supplier2 timeProviderProvider) {
        this.tripStoreProvider = tripStoreProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public final Object get() {
        // No caching: each call resolves both providers and returns a new TimerConfig.
        return new TimerConfig(this.tripStoreProvider.get(), this.timeProviderProvider.get());
    }
}
