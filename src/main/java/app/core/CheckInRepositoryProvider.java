package app.core;

public final class CheckInRepositoryProvider implements e43 {
    public final cj7<InstantStore> instantStoreProvider;
    public final cj7<DataSource5> dataSourceProvider;
    public final cj7<AuthRepository2> authRepositoryProvider;
    public final cj7<TimeProvider> timeProviderProvider;

    /**
     * Parameter order differs from the field declaration order. provider2 is the auth repository
     * and provider3 is the data source.
     */
    public CheckInRepositoryProvider(cj7<InstantStore> provider, cj7<AuthRepository2> provider2, cj7<DataSource5> provider3, cj7<TimeProvider> provider4) {
        this.instantStoreProvider = provider;
        this.authRepositoryProvider = provider2;
        this.dataSourceProvider = provider3;
        this.timeProviderProvider = provider4;
    }

    @Override
    public final Object get() {
        // Every call resolves all four providers and builds a new CheckInRepository. Nothing is
        // cached here.
        return new CheckInRepository(this.instantStoreProvider.get(), this.authRepositoryProvider.get(), this.dataSourceProvider.get(), this.timeProviderProvider.get());
    }
}
