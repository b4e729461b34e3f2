package app.core;

public final class IntermediateStopTrackerProvider implements e43 {
    public final cj7<InstantCleanupRepository> instantCleanupRepositoryProvider;
    public final cj7<ProductRepository2> productRepositoryProvider;
    public final cj7<UwRepository> uwRepositoryProvider;
    public final cj7<ValueSink<IBeaconEvent>> beaconEventSinkProvider;
    public final cj7<BeaconStore> beaconStoreProvider;
    public final cj7<AppConfig> appConfigProvider;
    public final cj7<TimeProvider> timeProviderProvider;
    public final cj7<EventLogger> eventLoggerProvider;
    public final cj7<SchedulerBundle> schedulerBundleProvider;

    /**
     * provider7 is declared as TimeProviderSource but stored as cj7<TimeProvider>, so that type
     * must be one. The parameters follow the order of IntermediateStopTracker's constructor.
     */
    public IntermediateStopTrackerProvider(cj7<InstantCleanupRepository> provider, cj7<ProductRepository2> provider2, cj7<UwRepository> provider3, cj7<ValueSink<IBeaconEvent>> provider4, cj7<BeaconStore> provider5, cj7<AppConfig> provider6, TimeProviderSource provider7, cj7<EventLogger> provider8, cj7<SchedulerBundle> provider9) {
        this.instantCleanupRepositoryProvider = provider;
        this.productRepositoryProvider = provider2;
        this.uwRepositoryProvider = provider3;
        this.beaconEventSinkProvider = provider4;
        this.beaconStoreProvider = provider5;
        this.appConfigProvider = provider6;
        this.timeProviderProvider = provider7;
        this.eventLoggerProvider = provider8;
        this.schedulerBundleProvider = provider9;
    }

    @Override
    public final Object get() {
        // Every call queries all nine providers in argument order and returns a new tracker. No
        // instance is kept.
        return new IntermediateStopTracker(this.instantCleanupRepositoryProvider.get(), this.productRepositoryProvider.get(), this.uwRepositoryProvider.get(), this.beaconEventSinkProvider.get(), this.beaconStoreProvider.get(), this.appConfigProvider.get(), this.timeProviderProvider.get(), this.eventLoggerProvider.get(), this.schedulerBundleProvider.get());
    }
}
