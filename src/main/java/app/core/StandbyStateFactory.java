/*
 * Dagger factory that builds a StoppedState from seven injected dependencies, covering check-out
 * state, scheduling, logging and uploading. get() asks each provider for a value at call time and
 * hands the values, in constructor order, to newInstance, which can also be called directly
 * without Dagger. Because the providers are queried on every get(), each call yields a new
 * StoppedState. Whether its parts are shared between calls depends on how each provider is scoped.
 */
package app.core;

import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

public final class StandbyStateFactory implements Factory<StoppedState> {
    private final Provider<TravelReadinessService> travelReadinessServiceProvider;
    private final Provider<SchedulerBundle> rxSchedulersProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<CheckOutStateContext> stateContextProvider;
    private final Provider<InactivityDeactivationScheduler> inactivityDeactivationSchedulerProvider;
    private final Provider<UploadService> uploadServiceProvider;
    private final Provider<Set<WorkScheduler2>> workSchedulersProvider;

    /**
     * The parameters are raw Provider types, so the type each one must supply is fixed only by the
     * matching field's declaration. The argument order must therefore follow the field order.
     */
    public StandbyStateFactory(Provider travelReadinessServiceProvider, Provider rxSchedulersProvider, Provider eventLoggerProvider, Provider stateContextProvider, Provider inactivityDeactivationSchedulerProvider, Provider uploadServiceProvider, Provider workSchedulersProvider) {
        this.travelReadinessServiceProvider = travelReadinessServiceProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.stateContextProvider = stateContextProvider;
        this.inactivityDeactivationSchedulerProvider = inactivityDeactivationSchedulerProvider;
        this.uploadServiceProvider = uploadServiceProvider;
        this.workSchedulersProvider = workSchedulersProvider;
    }

    @Override
    public StoppedState get() {
        // Each provider's value is cast to the field's type argument at this call. A provider
        // passed in the wrong position fails here with a ClassCastException rather than at
        // construction.
        return newInstance(travelReadinessServiceProvider.get(), rxSchedulersProvider.get(), eventLoggerProvider.get(), stateContextProvider.get(), inactivityDeactivationSchedulerProvider.get(), uploadServiceProvider.get(), workSchedulersProvider.get());
    }

    /**
     * Takes the providers in the same order as the constructor.
     */
    public static StandbyStateFactory create(Provider travelReadinessServiceProvider, Provider rxSchedulersProvider, Provider eventLoggerProvider, Provider stateContextProvider, Provider inactivityDeactivationSchedulerProvider, Provider uploadServiceProvider, Provider workSchedulersProvider) {
        return new StandbyStateFactory(travelReadinessServiceProvider, rxSchedulersProvider, eventLoggerProvider, stateContextProvider, inactivityDeactivationSchedulerProvider, uploadServiceProvider, workSchedulersProvider);
    }

    public static StoppedState newInstance(TravelReadinessService travelReadinessService, SchedulerBundle rxSchedulers, EventLogger eventLogger, CheckOutStateContext stateContext, InactivityDeactivationScheduler inactivityDeactivationScheduler, UploadService uploadService, Set<WorkScheduler2> workSchedulers) {
        return new StoppedState(travelReadinessService, rxSchedulers, eventLogger, stateContext, inactivityDeactivationScheduler, uploadService, workSchedulers);
    }
}
