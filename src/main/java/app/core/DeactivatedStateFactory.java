/*
 * Dagger factory for DeactivatedState. Each get call asks both providers again and builds a new
 * state from the scheduler set and the check-out state context. create wraps the providers, and
 * newInstance builds from objects already in hand.
 */
package app.core;

import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

public final class DeactivatedStateFactory implements Factory<DeactivatedState> {
    private final Provider<Set<WorkScheduler2>> workSchedulersProvider;
    private final Provider<CheckOutStateContext> stateContextProvider;

    public DeactivatedStateFactory(Provider<Set<WorkScheduler2>> workSchedulersProvider, Provider<CheckOutStateContext> stateContextProvider) {
        this.workSchedulersProvider = workSchedulersProvider;
        this.stateContextProvider = stateContextProvider;
    }

    @Override
    public DeactivatedState get() {
        // No instance is cached here, so every call yields a new state.
        return newInstance(workSchedulersProvider.get(), stateContextProvider.get());
    }

    public static DeactivatedStateFactory create(Provider<Set<WorkScheduler2>> workSchedulersProvider, Provider<CheckOutStateContext> stateContextProvider) {
        return new DeactivatedStateFactory(workSchedulersProvider, stateContextProvider);
    }

    public static DeactivatedState newInstance(Set<WorkScheduler2> workSchedulers, CheckOutStateContext stateContext) {
        return new DeactivatedState(workSchedulers, stateContext);
    }
}
