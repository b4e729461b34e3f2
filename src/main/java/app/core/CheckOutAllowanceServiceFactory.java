package app.core;

import javax.inject.Provider;

/**
 * Every get() builds a new service from fresh provider lookups; nothing is cached.
 */
public final class CheckOutAllowanceServiceFactory implements Provider {
    public final InstanceProvider<AppCoroutineScope> scopeProvider;

    public final InstanceProvider<CheckOutConfig> checkOutConfigProvider;

    public final InstanceProvider<BeaconStore> beaconStoreProvider;

    public final InstanceProvider<TimeProvider> timeProvider;

    public final InstanceProvider<DeviceClock> deviceClockProvider;

    public final InstanceProvider<AppConfig> appConfigProvider;

    public final InstanceProvider<BeOutDetection> beOutDetectionProvider;

    public final InstanceProvider<Repository> repositoryProvider;

    public CheckOutAllowanceServiceFactory(InstanceProvider scopeProvider, InstanceProvider checkOutConfigProvider, InstanceProvider beaconStoreProvider, Supplier2 timeProvider, InstanceProvider deviceClockProvider, InstanceProvider appConfigProvider, Holder2 beOutDetectionProvider, RepositoryProvider repositoryProvider) {
        this.scopeProvider = scopeProvider;
        this.checkOutConfigProvider = checkOutConfigProvider;
        this.beaconStoreProvider = beaconStoreProvider;
        this.timeProvider = timeProvider;
        this.deviceClockProvider = deviceClockProvider;
        this.appConfigProvider = appConfigProvider;
        this.beOutDetectionProvider = beOutDetectionProvider;
        // The cast goes through the raw type. Generics are erased, so the element type is not
        // checked at runtime.
        this.repositoryProvider = (InstanceProvider<Repository>) (InstanceProvider) repositoryProvider;
    }

    @Override
    public final Object get() {
        return new CheckOutAllowanceService(scopeProvider.get(), checkOutConfigProvider.get(), beaconStoreProvider.get(), timeProvider.get(), deviceClockProvider.get(), appConfigProvider.get(), beOutDetectionProvider.get(), repositoryProvider.get());
    }
}
