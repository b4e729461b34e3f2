/*
 * Builds a StateMachineFactory from eleven injected dependencies. create() and the constructor
 * only store the providers. Each get() call resolves eight of them on the spot and passes them to
 * newInstance, which calls the StateMachineFactory constructor. The providers for
 * NotInitializedState, DeactivatedState and StoppedState are handed on unresolved, so
 * StateMachineFactory itself decides when, and how often, it obtains those three states.
 * newInstance can also be called directly with ready values, without any providers.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckOutStateFactory implements Factory<StateMachineFactory> {
    /**
     * Passed on by get() as the provider itself, not as a resolved state; the same holds for the
     * DeactivatedState and StoppedState providers.
     */
    private final Provider<NotInitializedState> notInitializedStateProvider;
    /**
     * Resolved on every get() call; StateMachineFactory receives only the factory object it
     * returned at that moment.
     */
    private final Provider<TrackingState.Factory> initializingStateFactoryProvider;
    private final Provider<DeactivatedState> deactivatedStateProvider;
    private final Provider<ActivatingState.Factory> activatingStateFactoryProvider;
    private final Provider<TravelReadinessSyncTask.Factory> deactivatingStateFactoryProvider;
    private final Provider<StoppedState> stoppedStateProvider;
    private final Provider<CheckInStateMachine.Factory> checkingInStateFactoryProvider;
    private final Provider<StartingState.StartingStateFactory> startingStateFactoryProvider;
    private final Provider<StartedState.Factory> startedStateFactoryProvider;
    private final Provider<CheckingOutState.Factory> checkingOutStateFactoryProvider;
    private final Provider<StoppingState.StoppingStateFactory> stoppingStateFactoryProvider;

    /**
     * Only stores the providers; no provider is called while this factory is built.
     */
    public CheckOutStateFactory(Provider<NotInitializedState> notInitializedStateProvider, Provider<TrackingState.Factory> initializingStateFactoryProvider, Provider<DeactivatedState> deactivatedStateProvider, Provider<ActivatingState.Factory> activatingStateFactoryProvider, Provider<TravelReadinessSyncTask.Factory> deactivatingStateFactoryProvider, Provider<StoppedState> stoppedStateProvider, Provider<CheckInStateMachine.Factory> checkingInStateFactoryProvider, Provider<StartingState.StartingStateFactory> startingStateFactoryProvider, Provider<StartedState.Factory> startedStateFactoryProvider, Provider<CheckingOutState.Factory> checkingOutStateFactoryProvider, Provider<StoppingState.StoppingStateFactory> stoppingStateFactoryProvider) {
        this.notInitializedStateProvider = notInitializedStateProvider;
        this.initializingStateFactoryProvider = initializingStateFactoryProvider;
        this.deactivatedStateProvider = deactivatedStateProvider;
        this.activatingStateFactoryProvider = activatingStateFactoryProvider;
        this.deactivatingStateFactoryProvider = deactivatingStateFactoryProvider;
        this.stoppedStateProvider = stoppedStateProvider;
        this.checkingInStateFactoryProvider = checkingInStateFactoryProvider;
        this.startingStateFactoryProvider = startingStateFactoryProvider;
        this.startedStateFactoryProvider = startedStateFactoryProvider;
        this.checkingOutStateFactoryProvider = checkingOutStateFactoryProvider;
        this.stoppingStateFactoryProvider = stoppingStateFactoryProvider;
    }

    @Override
    public StateMachineFactory get() {
        // Each call resolves the eight factory providers in parameter order and builds a new
        // StateMachineFactory, so two calls give two distinct objects.
        return newInstance(notInitializedStateProvider, initializingStateFactoryProvider.get(), deactivatedStateProvider, activatingStateFactoryProvider.get(), deactivatingStateFactoryProvider.get(), stoppedStateProvider, checkingInStateFactoryProvider.get(), startingStateFactoryProvider.get(), startedStateFactoryProvider.get(), checkingOutStateFactoryProvider.get(), stoppingStateFactoryProvider.get());
    }

    /**
     * Same as the constructor, exposed as a static entry point; nothing is resolved here either.
     */
    public static CheckOutStateFactory create(Provider<NotInitializedState> notInitializedStateProvider, Provider<TrackingState.Factory> initializingStateFactoryProvider, Provider<DeactivatedState> deactivatedStateProvider, Provider<ActivatingState.Factory> activatingStateFactoryProvider, Provider<TravelReadinessSyncTask.Factory> deactivatingStateFactoryProvider, Provider<StoppedState> stoppedStateProvider, Provider<CheckInStateMachine.Factory> checkingInStateFactoryProvider, Provider<StartingState.StartingStateFactory> startingStateFactoryProvider, Provider<StartedState.Factory> startedStateFactoryProvider, Provider<CheckingOutState.Factory> checkingOutStateFactoryProvider, Provider<StoppingState.StoppingStateFactory> stoppingStateFactoryProvider) {
        return new CheckOutStateFactory(notInitializedStateProvider, initializingStateFactoryProvider, deactivatedStateProvider, activatingStateFactoryProvider, deactivatingStateFactoryProvider, stoppedStateProvider, checkingInStateFactoryProvider, startingStateFactoryProvider, startedStateFactoryProvider, checkingOutStateFactoryProvider, stoppingStateFactoryProvider);
    }

    /**
     * Arguments are passed on positionally, so their order must match the StateMachineFactory
     * constructor's parameter order.
     */
    public static StateMachineFactory newInstance(Provider<NotInitializedState> notInitializedStateProvider, TrackingState.Factory initializingStateFactory, Provider<DeactivatedState> deactivatedStateProvider, ActivatingState.Factory activatingStateFactory, TravelReadinessSyncTask.Factory deactivatingStateFactory, Provider<StoppedState> stoppedStateProvider, CheckInStateMachine.Factory checkingInStateFactory, StartingState.StartingStateFactory startingStateFactory, StartedState.Factory startedStateFactory, CheckingOutState.Factory checkingOutStateFactory, StoppingState.StoppingStateFactory stoppingStateFactory) {
        return new StateMachineFactory(notInitializedStateProvider, initializingStateFactory, deactivatedStateProvider,
                activatingStateFactory, deactivatingStateFactory, stoppedStateProvider, checkingInStateFactory,
                startingStateFactory, startedStateFactory, checkingOutStateFactory, stoppingStateFactory);
    }
}
