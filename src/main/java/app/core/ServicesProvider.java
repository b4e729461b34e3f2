/*
 * Creates a new CreditListViewModel on each get call from four providers, passed in the order data
 * source, product repository, items provider, work manager.
 */
package app.core;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class ServicesProvider implements Provider {
    public final Provider<ItemsProvider> cacheProvider;
    public final Provider<ProductRepository> configProvider;
    public final Provider<WorkManager> clockProvider;
    public final Provider<DataSource> sessionProvider;

    /**
     * Field names do not match their types; for example, clockProvider holds the WorkManager
     * provider. Only the constructor's parameter order decides what is passed.
     */
    public ServicesProvider(Provider<DataSource> provider, Provider<ProductRepository> provider2, Provider<ItemsProvider> provider3, Provider<WorkManager> provider4) {
        this.sessionProvider = provider;
        this.configProvider = provider2;
        this.cacheProvider = provider3;
        this.clockProvider = provider4;
    }

    @Override
    public final Object get() {
        return new CreditListViewModel(this.sessionProvider.get(), this.configProvider.get(), this.cacheProvider.get(), this.clockProvider.get());
    }
}
