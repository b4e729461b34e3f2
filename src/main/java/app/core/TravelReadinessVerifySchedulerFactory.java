/*
 * Yields a WorkContext from a work manager and configuration. get() resolves both providers on
 * each call, and newInstance builds a new WorkContext every time, so this factory keeps no
 * instance.
 */
package app.core;

import androidx.work.WorkManager;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The verify scheduler: the work manager and the configuration the travel readiness service schedules TravelReadinessVerify with.
 */
public final class TravelReadinessVerifySchedulerFactory implements Factory<WorkContext> {
    private final Provider<WorkManager> workManagerProvider;
    /**
     * The configuration is requested as the concrete ConfigurationRepositoryImpl rather than
     * AppConfig, as in TravelReadinessRenewalSchedulerFactory, so both schedulers depend on the
     * same binding.
     */
    private final Provider<ConfigurationRepositoryImpl> configProvider;

    public TravelReadinessVerifySchedulerFactory(Provider<WorkManager> workManagerProvider, Provider<ConfigurationRepositoryImpl> configProvider) {
        this.workManagerProvider = workManagerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public WorkContext get() {
        return newInstance(workManagerProvider.get(), configProvider.get());
    }

    public static TravelReadinessVerifySchedulerFactory create(Provider<WorkManager> workManagerProvider, Provider<ConfigurationRepositoryImpl> configProvider) {
        return new TravelReadinessVerifySchedulerFactory(workManagerProvider, configProvider);
    }

    public static WorkContext newInstance(WorkManager workManager, ConfigurationRepositoryImpl config) {
        return new WorkContext(workManager, config);
    }
}
