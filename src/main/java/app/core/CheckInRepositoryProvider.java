/*
 * Dagger factory that builds a CheckInRepository from four injected providers, asking each
 * provider for a value on every get() call.
 */
package app.core;

import javax.inject.Provider;

public final class CheckInRepositoryProvider implements dagger.internal.Factory<CheckInRepository> {
    public final Provider<InstantStore> instantStoreProvider;
    public final Provider<DataSource5> dataSourceProvider;
    public final Provider<AuthRepository2> authRepositoryProvider;
    public final Provider<TimeProvider> timeProviderProvider;

    public CheckInRepositoryProvider(Provider<InstantStore> provider, Provider<AuthRepository2> provider2, Provider<DataSource5> provider3, Provider<TimeProvider> provider4) {
        this.instantStoreProvider = provider;
        this.authRepositoryProvider = provider2;
        this.dataSourceProvider = provider3;
        this.timeProviderProvider = provider4;
    }

    /**
     * Arguments follow the constructor parameter order: instant store, auth, data source, time.
     * That order differs from the field declaration order. Each call constructs a new
     * CheckInRepository.
     */
    @Override
    public final CheckInRepository get() {
        return new CheckInRepository(this.instantStoreProvider.get(), this.authRepositoryProvider.get(), this.dataSourceProvider.get(), this.timeProviderProvider.get());
    }
}
