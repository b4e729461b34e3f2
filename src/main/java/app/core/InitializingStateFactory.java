/*
 * Builds a new TrackingState per call with no caller-given arguments: get fetches each of the
 * fourteen dependencies from its provider at that moment and passes them to newInstance, which
 * calls the TrackingState constructor in the same order. create only stores the providers, so
 * nothing is resolved until get runs. InitializingStateAssistedFactory's create() forwards to get,
 * so each created state gets freshly fetched dependencies, subject to how the providers are
 * scoped.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/** Assisted-inject factory of the initializing state (TrackingState): every dependency comes from a provider on each call. */
public final class InitializingStateFactory {
    /**
     * Each field is named after the newInstance parameter it feeds, not after its type; e.g.
     * authServiceProvider yields a DataSource5 and workScheduleInitializerProvider an
     * AuthEventService.
     */
    public final Provider<TravelReadinessService> travelReadinessServiceProvider;
    public final Provider<RemoteCallHandler> checkInAndOutServiceProvider;
    public final Provider<BeOutDetector2> scheduledBeOutDetectionProvider;
    public final Provider<DataSource5> authServiceProvider;
    public final Provider<AuthEventService> workScheduleInitializerProvider;
    public final Provider<SchedulerBundle> rxSchedulersProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<TimeProvider> timeProviderProvider;
    public final Provider<CheckOutStateContext> stateContextProvider;
    public final Provider<SdkMaintenanceMigrationJob> migrationJobProvider;
    public final Provider<BestPriceServiceImpl> bestPriceServiceProvider;
    public final Provider<GmsLocationService> locationServiceProvider;
    /**
     * The config is an AppConfig, the same type InactivityDeactivationScheduler reads its delay
     * from.
     */
    public final Provider<AppConfig> configProvider;
    /**
     * The coroutine dispatcher is fetched like any other dependency; TrackingState gets both it
     * and the SchedulerBundle.
     */
    public final Provider<CoroutineDispatcher> computeDispatcherProvider;

    /**
     * Raw Provider parameters go into typed fields unchecked; a provider of the wrong type fails
     * only with a ClassCastException when get passes its result to newInstance.
     */
    public InitializingStateFactory(Provider travelReadinessServiceProvider, Provider checkInAndOutServiceProvider, Provider scheduledBeOutDetectionProvider, Provider authServiceProvider, Provider workScheduleInitializerProvider, Provider rxSchedulersProvider, Provider eventLoggerProvider, Provider timeProviderProvider, Provider stateContextProvider, Provider migrationJobProvider, Provider bestPriceServiceProvider, Provider locationServiceProvider, Provider configProvider, Provider computeDispatcherProvider) {
        this.travelReadinessServiceProvider = travelReadinessServiceProvider;
        this.checkInAndOutServiceProvider = checkInAndOutServiceProvider;
        this.scheduledBeOutDetectionProvider = scheduledBeOutDetectionProvider;
        this.authServiceProvider = authServiceProvider;
        this.workScheduleInitializerProvider = workScheduleInitializerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.stateContextProvider = stateContextProvider;
        this.migrationJobProvider = migrationJobProvider;
        this.bestPriceServiceProvider = bestPriceServiceProvider;
        this.locationServiceProvider = locationServiceProvider;
        this.configProvider = configProvider;
        this.computeDispatcherProvider = computeDispatcherProvider;
    }

    /**
     * All fourteen providers are queried on every call, in field order; if any provider throws, no
     * state is built.
     */
    public TrackingState get() {
        return newInstance(travelReadinessServiceProvider.get(), checkInAndOutServiceProvider.get(), scheduledBeOutDetectionProvider.get(), authServiceProvider.get(), workScheduleInitializerProvider.get(), rxSchedulersProvider.get(), eventLoggerProvider.get(), timeProviderProvider.get(), stateContextProvider.get(), migrationJobProvider.get(), bestPriceServiceProvider.get(), locationServiceProvider.get(), configProvider.get(), computeDispatcherProvider.get());
    }

    /**
     * Static entry point with the same fourteen providers; the same as calling the constructor.
     */
    public static InitializingStateFactory create(Provider travelReadinessServiceProvider, Provider checkInAndOutServiceProvider, Provider scheduledBeOutDetectionProvider, Provider authServiceProvider, Provider workScheduleInitializerProvider, Provider rxSchedulersProvider, Provider eventLoggerProvider, Provider timeProviderProvider, Provider stateContextProvider, Provider migrationJobProvider, Provider bestPriceServiceProvider, Provider locationServiceProvider, Provider configProvider, Provider computeDispatcherProvider) {
        return new InitializingStateFactory(travelReadinessServiceProvider, checkInAndOutServiceProvider, scheduledBeOutDetectionProvider, authServiceProvider, workScheduleInitializerProvider, rxSchedulersProvider, eventLoggerProvider, timeProviderProvider, stateContextProvider, migrationJobProvider, bestPriceServiceProvider, locationServiceProvider, configProvider, computeDispatcherProvider);
    }

    /**
     * Takes every dependency as an object, in the order the TrackingState constructor expects;
     * unlike IdleStateFactory there are no per-call values.
     */
    public static TrackingState newInstance(TravelReadinessService travelReadinessService, RemoteCallHandler checkInAndOutService, BeOutDetector2 scheduledBeOutDetection, DataSource5 authService, AuthEventService workScheduleInitializer, SchedulerBundle rxSchedulers, EventLogger eventLogger, TimeProvider timeProvider, CheckOutStateContext stateContext, SdkMaintenanceMigrationJob migrationJob, BestPriceServiceImpl bestPriceService, GmsLocationService locationService, AppConfig config, CoroutineDispatcher computeDispatcher) {
        return new TrackingState(travelReadinessService, checkInAndOutService, scheduledBeOutDetection, authService, workScheduleInitializer, rxSchedulers, eventLogger, timeProvider, stateContext, migrationJob, bestPriceService, locationService, config, computeDispatcher);
    }
}
