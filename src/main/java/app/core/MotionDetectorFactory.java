/*
 * Dagger factory whose get resolves the scope, the step detector and the state repository from
 * their providers. It passes them through newInstance to the PedometerService constructor.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the pedometer service that counts steps from the step detector into the pedometer state.
 */
public final class MotionDetectorFactory implements dagger.internal.Factory<PedometerService> {
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<StepDetector> stepDetectorProvider;
    private final Provider<PedometerStateRepository> stateRepositoryProvider;

    public MotionDetectorFactory(Provider scopeProvider, Provider stepDetectorProvider, Provider stateRepositoryProvider) {
        this.scopeProvider = scopeProvider;
        this.stepDetectorProvider = stepDetectorProvider;
        this.stateRepositoryProvider = stateRepositoryProvider;
    }

    @Override
    public PedometerService get() {
        // Each get asks all three providers again, so unscoped bindings give a new service on each
        // call.
        return newInstance(scopeProvider.get(), stepDetectorProvider.get(), stateRepositoryProvider.get());
    }

    public static MotionDetectorFactory create(Provider scopeProvider, Provider stepDetectorProvider, Provider stateRepositoryProvider) {
        // create only stores the providers; nothing is resolved until get.
        return new MotionDetectorFactory(scopeProvider, stepDetectorProvider, stateRepositoryProvider);
    }

    /**
     * This can be used with ready values, bypassing the providers.
     */
    public static PedometerService newInstance(CoroutineScope scope, StepDetector stepDetector, PedometerStateRepository stateRepository) {
        return new PedometerService(scope, stepDetector, stateRepository);
    }
}
