/*
 * Dagger factory for SdkStatusProvider. It holds one provider per constructor argument, and on
 * each get it resolves all nine in argument order and passes the values to newInstance. create and
 * the constructor build the same factory, while newInstance builds an instance from ready values
 * without needing any providers.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkStatusProviderFactory implements Factory<SdkStatusProvider> {
    /**
     * One provider per SdkStatusProvider argument, kept in the same order as those arguments.
     */
    private final Provider<XiXoServiceImpl> serviceFacadeProvider;
    private final Provider<GeofenceRepository> geofenceRepositoryProvider;
    private final Provider<GeofenceServiceImpl> geofenceServiceProvider;
    private final Provider<ProductRepository2> stopAreaRepositoryProvider;
    private final Provider<StopAreaUpdater> stopAreaUpdaterProvider;
    private final Provider<BeaconStore> fieldDeviceRepositoryProvider;
    private final Provider<FieldDeviceUpdater> fieldDeviceUpdaterProvider;
    private final Provider<CheckOutStateContext> stateContextProvider;
    private final Provider<BeOutSignalUpdateRepository> beOutSignalUpdateRepositoryProvider;

    /**
     * The last two parameters are raw Providers, so nothing here checks that they yield
     * CheckOutStateContext and BeOutSignalUpdateRepository; the caller must pass providers of
     * those types.
     */
    public SdkStatusProviderFactory(Provider<XiXoServiceImpl> serviceFacadeProvider, Provider<GeofenceRepository> geofenceRepositoryProvider, Provider<GeofenceServiceImpl> geofenceServiceProvider, Provider<ProductRepository2> stopAreaRepositoryProvider, Provider<StopAreaUpdater> stopAreaUpdaterProvider, Provider<BeaconStore> fieldDeviceRepositoryProvider, Provider<FieldDeviceUpdater> fieldDeviceUpdaterProvider, Provider stateContextProvider, Provider beOutSignalUpdateRepositoryProvider) {
        this.serviceFacadeProvider = serviceFacadeProvider;
        this.geofenceRepositoryProvider = geofenceRepositoryProvider;
        this.geofenceServiceProvider = geofenceServiceProvider;
        this.stopAreaRepositoryProvider = stopAreaRepositoryProvider;
        this.stopAreaUpdaterProvider = stopAreaUpdaterProvider;
        this.fieldDeviceRepositoryProvider = fieldDeviceRepositoryProvider;
        this.fieldDeviceUpdaterProvider = fieldDeviceUpdaterProvider;
        this.stateContextProvider = stateContextProvider;
        this.beOutSignalUpdateRepositoryProvider = beOutSignalUpdateRepositoryProvider;
    }

    @Override
    public SdkStatusProvider get() {
        // Providers are resolved only here, not in the constructor, so each get asks every
        // provider once, and whether it gets a new or a shared object depends on that provider. A
        // null from any of them makes the SdkStatusProvider constructor throw.
        return newInstance(serviceFacadeProvider.get(), geofenceRepositoryProvider.get(), geofenceServiceProvider.get(), stopAreaRepositoryProvider.get(), stopAreaUpdaterProvider.get(), fieldDeviceRepositoryProvider.get(), fieldDeviceUpdaterProvider.get(), stateContextProvider.get(), beOutSignalUpdateRepositoryProvider.get());
    }

    /**
     * Static entry point taking the same arguments as the constructor.
     */
    public static SdkStatusProviderFactory create(Provider<XiXoServiceImpl> serviceFacadeProvider, Provider<GeofenceRepository> geofenceRepositoryProvider, Provider<GeofenceServiceImpl> geofenceServiceProvider, Provider<ProductRepository2> stopAreaRepositoryProvider, Provider<StopAreaUpdater> stopAreaUpdaterProvider, Provider<BeaconStore> fieldDeviceRepositoryProvider, Provider<FieldDeviceUpdater> fieldDeviceUpdaterProvider, Provider stateContextProvider, Provider beOutSignalUpdateRepositoryProvider) {
        return new SdkStatusProviderFactory(serviceFacadeProvider, geofenceRepositoryProvider, geofenceServiceProvider, stopAreaRepositoryProvider, stopAreaUpdaterProvider, fieldDeviceRepositoryProvider, fieldDeviceUpdaterProvider, stateContextProvider, beOutSignalUpdateRepositoryProvider);
    }

    /**
     * Builds directly from values; the nine null checks run in the SdkStatusProvider constructor.
     */
    public static SdkStatusProvider newInstance(XiXoServiceImpl serviceFacade, GeofenceRepository geofenceRepository, GeofenceServiceImpl geofenceService, ProductRepository2 stopAreaRepository, StopAreaUpdater stopAreaUpdater, BeaconStore fieldDeviceRepository, FieldDeviceUpdater fieldDeviceUpdater, CheckOutStateContext stateContext, BeOutSignalUpdateRepository beOutSignalUpdateRepository) {
        return new SdkStatusProvider(serviceFacade, geofenceRepository, geofenceService, stopAreaRepository, stopAreaUpdater, fieldDeviceRepository, fieldDeviceUpdater, stateContext, beOutSignalUpdateRepository);
    }
}
