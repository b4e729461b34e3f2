/*
 * Builds a new StartedState per call: get takes the check-in information and the checkInAllowed
 * flag from the caller, fetches each of the other ten dependencies from its provider at that
 * moment, and hands all twelve to newInstance, which calls the StartedState constructor in the
 * same order. create only stores the providers, so nothing is resolved until get runs.
 * IdleStateAssistedFactory forwards its create calls to get.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

/** Assisted-inject factory of the checked-in state (StartedState): injected dependencies come from providers, the check-in and whether check-out is allowed per call. */
public final class IdleStateFactory {
    /**
     * Each provider is named after the newInstance parameter it feeds, e.g.
     * geoPositionRepositoryProvider yields the TransactionRepository passed as
     * geoPositionRepository.
     */
    public final Provider<TransactionRepository> geoPositionRepositoryProvider;
    public final Provider<CheckOutStateContext> stateContextProvider;
    public final Provider<RemoteCallHandler> checkInAndOutServiceProvider;
    public final Provider<TravelReadinessService> travelReadinessServiceProvider;
    public final Provider<CheckOutAllowanceService> checkOutAllowanceServiceProvider;
    public final Provider<SchedulerBundle> rxSchedulersProvider;
    public final Provider<Context> contextProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<Repository> checkInInformationRepositoryProvider;
    public final Provider<KeepAliveStateTracker> xiXoKeepAliveServiceStateTrackerProvider;

    /**
     * The raw Provider parameters are stored in typed fields unchecked; a provider of the wrong
     * type fails only with a ClassCastException when get passes its result to newInstance.
     */
    public IdleStateFactory(Provider geoPositionRepositoryProvider, Provider stateContextProvider, Provider checkInAndOutServiceProvider, Provider travelReadinessServiceProvider, Provider checkOutAllowanceServiceProvider, Provider rxSchedulersProvider, Provider contextProvider, Provider eventLoggerProvider, Provider checkInInformationRepositoryProvider, Provider xiXoKeepAliveServiceStateTrackerProvider) {
        this.geoPositionRepositoryProvider = geoPositionRepositoryProvider;
        this.stateContextProvider = stateContextProvider;
        this.checkInAndOutServiceProvider = checkInAndOutServiceProvider;
        this.travelReadinessServiceProvider = travelReadinessServiceProvider;
        this.checkOutAllowanceServiceProvider = checkOutAllowanceServiceProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.contextProvider = contextProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.checkInInformationRepositoryProvider = checkInInformationRepositoryProvider;
        this.xiXoKeepAliveServiceStateTrackerProvider = xiXoKeepAliveServiceStateTrackerProvider;
    }

    /**
     * Each call fetches fresh values from all ten providers, so whether two StartedStates share a
     * dependency depends on how each provider is scoped; if any provider throws, no state is
     * built.
     */
    public StartedState get(CheckInInformation checkInInformation, boolean checkInAllowed) {
        return newInstance(geoPositionRepositoryProvider.get(), stateContextProvider.get(), checkInAndOutServiceProvider.get(), travelReadinessServiceProvider.get(), checkOutAllowanceServiceProvider.get(), rxSchedulersProvider.get(), contextProvider.get(), eventLoggerProvider.get(), checkInInformationRepositoryProvider.get(), xiXoKeepAliveServiceStateTrackerProvider.get(), checkInInformation, checkInAllowed);
    }

    /**
     * Static entry point taking the same ten providers; equivalent to calling the constructor.
     */
    public static IdleStateFactory create(Provider geoPositionRepositoryProvider, Provider stateContextProvider, Provider checkInAndOutServiceProvider, Provider travelReadinessServiceProvider, Provider checkOutAllowanceServiceProvider, Provider rxSchedulersProvider, Provider contextProvider, Provider eventLoggerProvider, Provider checkInInformationRepositoryProvider, Provider xiXoKeepAliveServiceStateTrackerProvider) {
        return new IdleStateFactory(geoPositionRepositoryProvider, stateContextProvider, checkInAndOutServiceProvider, travelReadinessServiceProvider, checkOutAllowanceServiceProvider, rxSchedulersProvider, contextProvider, eventLoggerProvider, checkInInformationRepositoryProvider, xiXoKeepAliveServiceStateTrackerProvider);
    }

    /**
     * Takes every dependency as an object; the last two parameters are the per-call check-in
     * information and flag, and the order matches the StartedState constructor.
     */
    public static StartedState newInstance(TransactionRepository geoPositionRepository, CheckOutStateContext stateContext, RemoteCallHandler checkInAndOutService, TravelReadinessService travelReadinessService, CheckOutAllowanceService checkOutAllowanceService, SchedulerBundle rxSchedulers, Context context, EventLogger eventLogger, Repository checkInInformationRepository, KeepAliveStateTracker xiXoKeepAliveServiceStateTracker, CheckInInformation checkInInformation, boolean checkInAllowed) {
        return new StartedState(geoPositionRepository, stateContext, checkInAndOutService, travelReadinessService, checkOutAllowanceService, rxSchedulers, context, eventLogger, checkInInformationRepository, xiXoKeepAliveServiceStateTracker, checkInInformation, checkInAllowed);
    }
}
