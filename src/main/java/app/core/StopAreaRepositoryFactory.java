package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Builds a new StopAreaRepositoryImpl on every get(). Nothing is cached here.
 */
public final class StopAreaRepositoryFactory implements Provider {

    public final InstanceProvider<CustomerDataStore2> repositoryProvider;
    public final InstanceProvider<SubtreePersister> clockProvider;
    public final InstanceProvider<SharedPreferences> preferencesProvider;
    public final InstanceProvider<CoroutineScopeHolder> tokenProvider;
    public final InstanceProvider<DispatcherContext> networkProvider;
    public final InstanceProvider<LogModel> settingsProvider;

    public StopAreaRepositoryFactory(InstanceProvider<CustomerDataStore2> repositoryProvider, InstanceProvider<SubtreePersister> clockProvider, InstanceProvider<SharedPreferences> preferencesProvider, InstanceProvider<CoroutineScopeHolder> tokenProvider, InstanceProvider<DispatcherContext> networkProvider, InstanceProvider<LogModel> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
        this.preferencesProvider = preferencesProvider;
        this.tokenProvider = tokenProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked once per call, in the order the constructor needs its arguments.
        // Whether an instance is shared between calls is up to each provider, not this factory.
        CustomerDataStore2 repositoryParam = this.repositoryProvider.get();
        SubtreePersister clockParam = this.clockProvider.get();
        SharedPreferences preferencesParam = this.preferencesProvider.get();
        CoroutineScopeHolder tokenParam = this.tokenProvider.get();
        DispatcherContext networkParam = this.networkProvider.get();
        LogModel logModelParam = this.settingsProvider.get();
        return new StopAreaRepositoryImpl(repositoryParam, clockParam, preferencesParam, tokenParam, networkParam, logModelParam);
    }
}
