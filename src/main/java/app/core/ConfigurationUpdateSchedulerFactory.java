package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationUpdateSchedulerFactory implements Factory<UpdateStopAreasScheduler> {
    private final Provider<WorkManagerBase> workManagerProvider;
    private final Provider<AccountState> configurationProviderProvider;

    public ConfigurationUpdateSchedulerFactory(Provider<WorkManagerBase> workManagerProvider, Provider<AccountState> configurationProviderProvider) {
        this.workManagerProvider = workManagerProvider;
        this.configurationProviderProvider = configurationProviderProvider;
    }

    @Override
    public UpdateStopAreasScheduler get() {
        return newInstance(workManagerProvider.get(), configurationProviderProvider.get());
    }

    public static ConfigurationUpdateSchedulerFactory create(Provider<WorkManagerBase> workManagerProvider, Provider<AccountState> configurationProviderProvider) {
        return new ConfigurationUpdateSchedulerFactory(workManagerProvider, configurationProviderProvider);
    }

    public static UpdateStopAreasScheduler newInstance(WorkManagerBase workManager, AccountState configurationProvider) {
        return new UpdateStopAreasScheduler(workManager, configurationProvider);
    }
}
