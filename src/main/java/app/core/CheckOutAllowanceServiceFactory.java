/*
 * Builds a CheckOutAllowanceService for Dagger's dependency graph from eight injected providers.
 * The constructor only stores the providers, so nothing is resolved until get() is called. Each
 * get() then asks every provider for an instance and constructs a new service object from them.
 */
package app.core;

import javax.inject.Provider;
import com.siemens.mobility.common.time.DeviceClock;

public final class CheckOutAllowanceServiceFactory implements dagger.internal.Factory<CheckOutAllowanceService> {
    public final Provider<CoroutineScopeHolder> scopeProvider;

    /**
     * Supplies the EventChannels argument, which goes into the service's second constructor
     * position.
     */
    public final Provider<EventChannels> checkOutConfigProvider;

    public final Provider<BeaconStore> beaconStoreProvider;

    public final Provider<TimeProvider> timeProvider;

    public final Provider<DeviceClock> deviceClockProvider;

    public final Provider<AppConfig> appConfigProvider;

    public final Provider<BeOutDetection> beOutDetectionProvider;

    public final Provider<Repository> repositoryProvider;

    public CheckOutAllowanceServiceFactory(Provider<CoroutineScopeHolder> scopeProvider, Provider<EventChannels> checkOutConfigProvider, Provider<BeaconStore> beaconStoreProvider, Provider<TimeProvider> timeProvider, Provider<DeviceClock> deviceClockProvider, Provider<AppConfig> appConfigProvider, Provider<BeOutDetection> beOutDetectionProvider, Provider<Repository> repositoryProvider) {
        this.scopeProvider = scopeProvider;
        this.checkOutConfigProvider = checkOutConfigProvider;
        this.beaconStoreProvider = beaconStoreProvider;
        this.timeProvider = timeProvider;
        this.deviceClockProvider = deviceClockProvider;
        this.appConfigProvider = appConfigProvider;
        this.beOutDetectionProvider = beOutDetectionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final CheckOutAllowanceService get() {
        // The argument order must match CheckOutAllowanceService's constructor exactly. Java
        // evaluates the arguments left to right, so if a provider throws, the providers after it
        // are never asked.
        return new CheckOutAllowanceService(scopeProvider.get(), checkOutConfigProvider.get(), beaconStoreProvider.get(), timeProvider.get(), deviceClockProvider.get(), appConfigProvider.get(), beOutDetectionProvider.get(), repositoryProvider.get());
    }
}
