/*
 * Dagger factory that builds a new TariffSelectionRepository on each get, pulling one value from
 * each of its four providers.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.travel.tariff.job.TariffJobScheduler;
import javax.inject.Provider;

public final class TariffStateProvider implements dagger.internal.Factory {
    public final Provider<TariffSelectionDao> repositoryProvider;
    public final Provider<DeviceIdentityProvider> tariffApiProvider;
    public final Provider<TariffJobScheduler> jobProvider;
    public final Provider<TariffSelectionFactory> storageProvider;

    public TariffStateProvider(Provider<TariffSelectionDao> repositoryProvider, Provider<DeviceIdentityProvider> tariffApiProvider, Provider<TariffJobScheduler> jobProvider, Provider<TariffSelectionFactory> storageProvider) {
        this.repositoryProvider = repositoryProvider;
        this.tariffApiProvider = tariffApiProvider;
        this.jobProvider = jobProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in constructor order; whether each returns a shared or a fresh
        // object depends on how that provider is bound.
        TariffSelectionDao repository = this.repositoryProvider.get();
        DeviceIdentityProvider tariffApi = this.tariffApiProvider.get();
        TariffJobScheduler job = this.jobProvider.get();
        TariffSelectionFactory storage = this.storageProvider.get();
        // Arguments are passed by position in the order repository, tariffApi, job, storage.
        return new TariffSelectionRepository(repository, tariffApi, job, storage);
    }
}
