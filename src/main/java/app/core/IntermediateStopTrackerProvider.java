/*
 * Dagger factory for IntermediateStopTracker. It keeps nine providers, and on each get() it asks
 * every provider for a value and passes the results to a new tracker. It implements the raw
 * Factory type, so get() is typed Object and callers must cast the result.
 */
package app.core;

import javax.inject.Provider;

public final class IntermediateStopTrackerProvider implements dagger.internal.Factory {
    /**
     * Each field is final and set once in the constructor. get() reads the fields in declaration
     * order, which matches the order of the constructor parameters.
     */
    public final Provider<InstantCleanupRepository> instantCleanupRepositoryProvider;
    public final Provider<ProductRepository2> productRepositoryProvider;
    public final Provider<CheckedInLocationProvider> checkedInLocationProvider;
    public final Provider<ValueSink<IBeaconEvent>> beaconEventSinkProvider;
    public final Provider<BeaconStore> beaconStoreProvider;
    public final Provider<AppConfig> appConfigProvider;
    public final Provider<TimeProvider> timeProviderProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<SchedulerBundle> schedulerBundleProvider;

    /**
     * The parameters follow the order of IntermediateStopTracker's constructor.
     */
    public IntermediateStopTrackerProvider(Provider<InstantCleanupRepository> provider, Provider<ProductRepository2> provider2, Provider<CheckedInLocationProvider> provider3, Provider<ValueSink<IBeaconEvent>> provider4, Provider<BeaconStore> provider5, Provider<AppConfig> provider6, Provider<TimeProvider> provider7, Provider<EventLogger> provider8, Provider<SchedulerBundle> provider9) {
        this.instantCleanupRepositoryProvider = provider;
        this.productRepositoryProvider = provider2;
        this.checkedInLocationProvider = provider3;
        this.beaconEventSinkProvider = provider4;
        this.beaconStoreProvider = provider5;
        this.appConfigProvider = provider6;
        this.timeProviderProvider = provider7;
        this.eventLoggerProvider = provider8;
        this.schedulerBundleProvider = provider9;
    }

    @Override
    public final Object get() {
        // A provider that throws inside get() stops construction, so no tracker is returned. A new
        // tracker is created on every call.
        return new IntermediateStopTracker(this.instantCleanupRepositoryProvider.get(), this.productRepositoryProvider.get(), this.checkedInLocationProvider.get(), this.beaconEventSinkProvider.get(), this.beaconStoreProvider.get(), this.appConfigProvider.get(), this.timeProviderProvider.get(), this.eventLoggerProvider.get(), this.schedulerBundleProvider.get());
    }
}
