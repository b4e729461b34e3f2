/*
 * Dagger factory of InactivityDeactivationScheduler: get() reads the WorkManager and the app
 * config from their providers on each call and passes them to newInstance, so each call builds a
 * new scheduler.
 */
package app.core;

import androidx.work.WorkManager;
import javax.inject.Provider;

/**
 * Builds the scheduler of the deactivation after inactivity.
 */
public final class InactivityDeactivationSchedulerFactory implements dagger.internal.Factory<InactivityDeactivationScheduler> {
    private final Provider<WorkManager> workManagerProvider;
    private final Provider<AppConfig> configurationProviderProvider;

    public InactivityDeactivationSchedulerFactory(Provider workManagerProvider, Provider configurationProviderProvider) {
        this.workManagerProvider = workManagerProvider;
        this.configurationProviderProvider = configurationProviderProvider;
    }

    @Override
    public InactivityDeactivationScheduler get() {
        return newInstance(workManagerProvider.get(), configurationProviderProvider.get());
    }

    /**
     * create only wraps the providers; nothing is read from them until get is called.
     */
    public static InactivityDeactivationSchedulerFactory create(Provider workManagerProvider, Provider configurationProviderProvider) {
        return new InactivityDeactivationSchedulerFactory(workManagerProvider, configurationProviderProvider);
    }

    /**
     * Builds the scheduler straight from the given objects, with no provider involved.
     */
    public static InactivityDeactivationScheduler newInstance(WorkManager workManager, AppConfig configurationProvider) {
        return new InactivityDeactivationScheduler(workManager, configurationProvider);
    }
}
