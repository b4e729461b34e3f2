/*
 * A Dagger factory that builds a new CheckInGeofenceMonitoringService on each get() from four
 * providers. The field checkInStateContext supplies a CheckOutStateContext. The constructor takes
 * the providers in a different order from the field declarations, and get() passes their values in
 * the service constructor's order.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceProvider6 implements dagger.internal.Factory<CheckInGeofenceMonitoringService> {

    public final Provider<AppConfig> appConfig;

    public final Provider<CheckOutStateContext> checkInStateContext;

    public final Provider<GeofenceService> geofenceService;

    public final Provider<TimeProvider> timeProvider;

    public ServiceProvider6(Provider<CheckOutStateContext> checkInStateContext, Provider<GeofenceService> geofenceService, Provider<TimeProvider> timeProvider, Provider<AppConfig> appConfig) {
        this.checkInStateContext = checkInStateContext;
        this.geofenceService = geofenceService;
        this.timeProvider = timeProvider;
        this.appConfig = appConfig;
    }

    @Override
    public final CheckInGeofenceMonitoringService get() {
        // Each provider is queried on every get(), so whether instances are shared depends on
        // those providers, not on this factory.
        CheckOutStateContext checkOutStateContext = this.checkInStateContext.get();
        GeofenceService geofenceService = this.geofenceService.get();
        TimeProvider timeProvider = this.timeProvider.get();
        AppConfig appConfig = this.appConfig.get();
        return new CheckInGeofenceMonitoringService(checkOutStateContext, geofenceService, timeProvider, appConfig);
    }
}
