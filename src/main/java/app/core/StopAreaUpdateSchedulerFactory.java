package app.core;

import androidx.work.WorkManager;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The stop area update scheduler, one of the three update schedulers; it reads whether stop areas update periodically.
 */
public final class StopAreaUpdateSchedulerFactory implements Factory<UpdateStopAreasScheduler> {
    private final Provider<WorkManager> workManagerProvider;
    private final Provider<ConfigurationRepositoryImpl> configurationProviderProvider;

    public StopAreaUpdateSchedulerFactory(Provider<WorkManager> workManagerProvider, Provider<ConfigurationRepositoryImpl> configurationProviderProvider) {
        this.workManagerProvider = workManagerProvider;
        this.configurationProviderProvider = configurationProviderProvider;
    }

    @Override
    public UpdateStopAreasScheduler get() {
        return newInstance(workManagerProvider.get(), configurationProviderProvider.get());
    }

    public static StopAreaUpdateSchedulerFactory create(Provider<WorkManager> workManagerProvider, Provider<ConfigurationRepositoryImpl> configurationProviderProvider) {
        return new StopAreaUpdateSchedulerFactory(workManagerProvider, configurationProviderProvider);
    }

    public static UpdateStopAreasScheduler newInstance(WorkManager workManager, ConfigurationRepositoryImpl configurationProvider) {
        return new UpdateStopAreasScheduler(workManager, configurationProvider);
    }
}
