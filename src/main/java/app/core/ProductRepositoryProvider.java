/*
 * Dagger factory that builds the CarsharingDataSource as a JourneyRepositoryImpl from a
 * TicketSession, a TenantConfig2 and CoDispatchers. get reads each dependency from its Provider at
 * call time and passes them to newInstance, so each call yields a new instance.
 */
package app.core;

import de.rendavia.mticket.utils.CoDispatchers;
import javax.inject.Provider;

public final class ProductRepositoryProvider implements dagger.internal.Factory<CarsharingDataSource> {
    private final Provider<TicketSession> optimizeRepositoryProvider;
    private final Provider<TenantConfig2> tenantConfigProvider;
    private final Provider<CoDispatchers> coDispatchersProvider;

    public ProductRepositoryProvider(Provider<TicketSession> optimizeRepositoryProvider, Provider tenantConfigProvider, Provider coDispatchersProvider) {
        this.optimizeRepositoryProvider = optimizeRepositoryProvider;
        this.tenantConfigProvider = tenantConfigProvider;
        this.coDispatchersProvider = coDispatchersProvider;
    }

    @Override
    public CarsharingDataSource get() {
        return newInstance(optimizeRepositoryProvider.get(), tenantConfigProvider.get(), coDispatchersProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ProductRepositoryProvider create(Provider<TicketSession> optimizeRepositoryProvider, Provider tenantConfigProvider, Provider coDispatchersProvider) {
        return new ProductRepositoryProvider(optimizeRepositoryProvider, tenantConfigProvider, coDispatchersProvider);
    }

    /**
     * Builds the instance from values that are already resolved, with no providers involved; get
     * delegates here.
     */
    public static CarsharingDataSource newInstance(TicketSession optimizeRepository, TenantConfig2 tenantConfig, CoDispatchers coDispatchers) {
        return new JourneyRepositoryImpl(optimizeRepository, tenantConfig, coDispatchers);
    }
}
