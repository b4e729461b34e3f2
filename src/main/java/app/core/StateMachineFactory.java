/*
 * Holds the injected providers and factories for a set of state objects and hands states out on
 * request. The constructor stores eleven dependencies after null checks. The three accessors read
 * the deactivated-state provider, the deactivating factory and the stopped-state provider. The
 * providers' results are checked for null. Whether a call yields a fresh or a shared instance is
 * up to the provider or factory.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class StateMachineFactory {
    public final Provider<NotInitializedState> notInitializedStateProvider;
    public final TrackingState.Factory initializingStateFactory;
    public final Provider<DeactivatedState> deactivatedStateProvider;
    public final ActivatingState.Factory activatingStateFactory;
    public final TravelReadinessSyncTask.Factory deactivatingStateFactory;
    public final Provider<StoppedState> stoppedStateProvider;
    public final CheckInStateMachine.Factory checkingInStateFactory;
    public final StartingState.StartingStateFactory startingStateFactory;
    public final StartedState.Factory startedStateFactory;
    public final CheckingOutState.Factory checkingOutStateFactory;
    public final StoppingState.StoppingStateFactory stoppingStateFactory;

    public StateMachineFactory(
            Provider<NotInitializedState> notInitializedStateProvider,
            TrackingState.Factory initializingStateFactory,
            Provider<DeactivatedState> deactivatedStateProvider,
            ActivatingState.Factory activatingStateFactory,
            TravelReadinessSyncTask.Factory deactivatingStateFactory,
            Provider<StoppedState> stoppedStateProvider,
            CheckInStateMachine.Factory checkingInStateFactory,
            StartingState.StartingStateFactory startingStateFactory,
            StartedState.Factory startedStateFactory,
            CheckingOutState.Factory checkingOutStateFactory,
            StoppingState.StoppingStateFactory stoppingStateFactory
    ) {
        // Each check throws with the parameter name when a null is passed, so no factory with a
        // missing dependency is ever built.
        Intrinsics.checkNotNullParameter(notInitializedStateProvider, "notInitializedStateProvider");
        Intrinsics.checkNotNullParameter(initializingStateFactory, "initializingStateFactory");
        Intrinsics.checkNotNullParameter(deactivatedStateProvider, "deactivatedStateProvider");
        Intrinsics.checkNotNullParameter(activatingStateFactory, "activatingStateFactory");
        Intrinsics.checkNotNullParameter(deactivatingStateFactory, "deactivatingStateFactory");
        Intrinsics.checkNotNullParameter(stoppedStateProvider, "stoppedStateProvider");
        Intrinsics.checkNotNullParameter(checkingInStateFactory, "checkingInStateFactory");
        Intrinsics.checkNotNullParameter(startingStateFactory, "startingStateFactory");
        Intrinsics.checkNotNullParameter(startedStateFactory, "startedStateFactory");
        Intrinsics.checkNotNullParameter(checkingOutStateFactory, "checkingOutStateFactory");
        Intrinsics.checkNotNullParameter(stoppingStateFactory, "stoppingStateFactory");
        this.notInitializedStateProvider = notInitializedStateProvider;
        this.initializingStateFactory = initializingStateFactory;
        this.deactivatedStateProvider = deactivatedStateProvider;
        this.activatingStateFactory = activatingStateFactory;
        this.deactivatingStateFactory = deactivatingStateFactory;
        this.stoppedStateProvider = stoppedStateProvider;
        this.checkingInStateFactory = checkingInStateFactory;
        this.startingStateFactory = startingStateFactory;
        this.startedStateFactory = startedStateFactory;
        this.checkingOutStateFactory = checkingOutStateFactory;
        this.stoppingStateFactory = stoppingStateFactory;
    }

    /**
     * Returns whatever deactivatedStateProvider supplies; notInitializedStateProvider is not read
     * here.
     */
    public final DeactivatedState getNotInitializedState() {
        DeactivatedState deactivatedState = deactivatedStateProvider.get();
        // Guarantees a non-null return by throwing when the provider yields null.
        Intrinsics.checkNotNullExpressionValue(deactivatedState, "get(...)");
        return deactivatedState;
    }

    public final TravelReadinessSyncTask getDeactivatedState() {
        LoggingObserver parent = new LoggingObserver();
        // Each call passes its own new LoggingObserver as parent, together with false, to
        // deactivatingStateFactory.create.
        return deactivatingStateFactory.create(parent, false);
    }

    public final StoppedState getStoppedState() {
        // The provider result is read as Object, null-checked, then cast to StoppedState.
        Object stoppedState = stoppedStateProvider.get();
        Intrinsics.checkNotNullExpressionValue(stoppedState, "get(...)");
        return (StoppedState) stoppedState;
    }

}
