/*
 * A Dagger factory for UpdateStopAreasScheduler. Each get() takes a WorkManager and an AppConfig
 * from its providers and passes them, in that order, to a new scheduler. create wraps the two
 * providers, and newInstance builds directly from ready values.
 */
package app.core;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationUpdateSchedulerFactory implements Factory<UpdateStopAreasScheduler> {
    private final Provider<WorkManager> workManagerProvider;
    /**
     * Whatever its name suggests, this provider yields an AppConfig, the scheduler's second
     * constructor argument.
     */
    private final Provider<AppConfig> configurationProviderProvider;

    public ConfigurationUpdateSchedulerFactory(Provider<WorkManager> workManagerProvider, Provider<AppConfig> configurationProviderProvider) {
        this.workManagerProvider = workManagerProvider;
        this.configurationProviderProvider = configurationProviderProvider;
    }

    @Override
    public UpdateStopAreasScheduler get() {
        return newInstance(workManagerProvider.get(), configurationProviderProvider.get());
    }

    public static ConfigurationUpdateSchedulerFactory create(Provider<WorkManager> workManagerProvider, Provider<AppConfig> configurationProviderProvider) {
        return new ConfigurationUpdateSchedulerFactory(workManagerProvider, configurationProviderProvider);
    }

    public static UpdateStopAreasScheduler newInstance(WorkManager workManager, AppConfig configurationProvider) {
        return new UpdateStopAreasScheduler(workManager, configurationProvider);
    }
}
