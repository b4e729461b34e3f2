/*
 * Keeps providers for the eight injected dependencies of CheckInStateMachine and builds a new
 * machine on each get call from those dependencies plus the check-in parameters, z and the
 * callback passed in. Every provider is resolved inside get, so each machine receives whatever
 * instances the providers hand out at that moment. newInstance is the only place that calls the
 * constructor, and CheckInPendingStateAssistedFactory reaches get through its create method.
 */
package app.core;

import javax.inject.Provider;

/** Assisted-inject factory of the check-in pending state (CheckInStateMachine): the injected dependencies come from providers, the check-in parameters and callback per call. */
public final class CheckInPendingStateFactory {
    public final Provider<OperatingStateMonitor> operatingStateMonitoringServiceProvider;
    public final Provider<RemoteCallHandler> checkInAndOutServiceProvider;
    public final Provider<TravelReadinessService> travelReadinessServiceProvider;
    public final Provider<SchedulerBundle> rxSchedulersProvider;
    public final Provider<TimeProvider> timeProviderProvider;
    public final Provider<CheckOutStateContext> stateContextProvider;
    public final Provider<EventLogger> xiXoEventLoggerProvider;
    public final Provider<AppConfig> configProvider;

    public CheckInPendingStateFactory(Provider<OperatingStateMonitor> operatingStateMonitoringServiceProvider, Provider<RemoteCallHandler> checkInAndOutServiceProvider, Provider<TravelReadinessService> travelReadinessServiceProvider, Provider<SchedulerBundle> rxSchedulersProvider, Provider<TimeProvider> timeProviderProvider, Provider<CheckOutStateContext> stateContextProvider, Provider<EventLogger> xiXoEventLoggerProvider, Provider<AppConfig> configProvider) {
        this.operatingStateMonitoringServiceProvider = operatingStateMonitoringServiceProvider;
        this.checkInAndOutServiceProvider = checkInAndOutServiceProvider;
        this.travelReadinessServiceProvider = travelReadinessServiceProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.stateContextProvider = stateContextProvider;
        this.xiXoEventLoggerProvider = xiXoEventLoggerProvider;
        this.configProvider = configProvider;
    }

    /**
     * Per-call values sit between injected ones: checkInParameters, z and callback follow
     * stateContext, and the logger and config come last, so any change to the constructor order
     * must be mirrored here and in newInstance.
     */
    public CheckInStateMachine get(CiBoCheckInParameters checkInParameters, boolean z, CheckInCallback callback) {
        return newInstance(operatingStateMonitoringServiceProvider.get(), checkInAndOutServiceProvider.get(), travelReadinessServiceProvider.get(), rxSchedulersProvider.get(), timeProviderProvider.get(), stateContextProvider.get(), checkInParameters, z, callback, xiXoEventLoggerProvider.get(), configProvider.get());
    }

    /**
     * Builds the factory without resolving any provider; nothing is fetched until get runs.
     */
    public static CheckInPendingStateFactory create(Provider<OperatingStateMonitor> operatingStateMonitoringServiceProvider, Provider<RemoteCallHandler> checkInAndOutServiceProvider, Provider<TravelReadinessService> travelReadinessServiceProvider, Provider<SchedulerBundle> rxSchedulersProvider, Provider<TimeProvider> timeProviderProvider, Provider<CheckOutStateContext> stateContextProvider, Provider<EventLogger> xiXoEventLoggerProvider, Provider<AppConfig> configProvider) {
        return new CheckInPendingStateFactory(operatingStateMonitoringServiceProvider, checkInAndOutServiceProvider, travelReadinessServiceProvider, rxSchedulersProvider, timeProviderProvider, stateContextProvider, xiXoEventLoggerProvider, configProvider);
    }

    /**
     * Forwards all eleven arguments unchanged, so a caller holding the dependencies can build a
     * machine without providers.
     */
    public static CheckInStateMachine newInstance(OperatingStateMonitor operatingStateMonitoringService, RemoteCallHandler checkInAndOutService, TravelReadinessService travelReadinessService, SchedulerBundle rxSchedulers, TimeProvider timeProvider, CheckOutStateContext stateContext, CiBoCheckInParameters checkInParameters, boolean z, CheckInCallback callback, EventLogger xiXoEventLogger, AppConfig config) {
        return new CheckInStateMachine(operatingStateMonitoringService, checkInAndOutService, travelReadinessService, rxSchedulers, timeProvider, stateContext, checkInParameters, z, callback, xiXoEventLogger, config);
    }
}
