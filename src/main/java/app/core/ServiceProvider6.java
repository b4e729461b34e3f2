package app.core;

public final class ServiceProvider6 implements DependencyFactory {

    public final DependencyProvider<AppConfig> appConfig;

    public final DependencyProvider<CheckOutStateContext> checkInStateContext;

    public final DependencyProvider<GeofenceService> geofenceService;

    public final DependencyProvider<TimeProvider> timeProvider;

    public ServiceProvider6(CheckOutStateContextProvider checkInStateContext, DependencyProvider geofenceService, TimeProviderFactory timeProvider, DependencyProvider appConfig) {
        this.checkInStateContext = checkInStateContext;
        this.geofenceService = geofenceService;
        this.timeProvider = timeProvider;
        this.appConfig = appConfig;
    }

    @Override
    public final Object get() {
        CheckOutStateContext checkOutStateContext = this.checkInStateContext.get();
        GeofenceService geofenceService = this.geofenceService.get();
        TimeProvider timeProvider = this.timeProvider.get();
        AppConfig appConfig = this.appConfig.get();
        return new CheckInGeofenceMonitoringService(checkOutStateContext, geofenceService, timeProvider, appConfig);
    }
}
