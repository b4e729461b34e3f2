package app.core;

import javax.inject.Provider;

public final class ProductRepositoryProvider implements dagger.internal.Factory<ProductRepository> {
    private final Provider<CustomerDataManager> customerDataManagerProvider;
    private final Provider<TenantConfig2> tenantConfigProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

    public ProductRepositoryProvider(Provider customerDataManagerProvider, Provider tenantConfigProvider, Provider dispatcherProvider) {
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.tenantConfigProvider = tenantConfigProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ProductRepository get() {
        return newInstance(customerDataManagerProvider.get(), tenantConfigProvider.get(), dispatcherProvider.get());
    }

    public static ProductRepositoryProvider create(Provider customerDataManagerProvider, Provider tenantConfigProvider, Provider dispatcherProvider) {
        return new ProductRepositoryProvider(customerDataManagerProvider, tenantConfigProvider, dispatcherProvider);
    }

    public static ProductRepository newInstance(CustomerDataManager customerDataManager, TenantConfig2 tenantConfig, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        return new ProductRepository(customerDataManager, tenantConfig, dispatcher);
    }
}
