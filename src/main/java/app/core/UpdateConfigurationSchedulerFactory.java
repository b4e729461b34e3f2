/*
 * Dagger factory that builds a new UpdateConfigurationScheduler on every get call. The WorkManager
 * is resolved from the provider at that moment.
 */
package app.core;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateConfigurationSchedulerFactory implements Factory<UpdateConfigurationScheduler> {
    private final Provider<WorkManager> workManagerProvider;

    public UpdateConfigurationSchedulerFactory(Provider<WorkManager> workManagerProvider) {
        this.workManagerProvider = workManagerProvider;
    }

    @Override
    public UpdateConfigurationScheduler get() {
        return newInstance(workManagerProvider.get());
    }

    /**
     * create wraps a provider for injection, while newInstance takes a WorkManager that is already
     * resolved.
     */
    public static UpdateConfigurationSchedulerFactory create(Provider<WorkManager> workManagerProvider) {
        return new UpdateConfigurationSchedulerFactory(workManagerProvider);
    }

    public static UpdateConfigurationScheduler newInstance(WorkManager workManager) {
        return new UpdateConfigurationScheduler(workManager);
    }
}
