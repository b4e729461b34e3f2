/*
 * A javax.inject Provider that builds a new StopAreaRepositoryImpl on every get, pulling one value
 * from each of its six providers. The providers are asked in constructor-argument order. Whether
 * those values are shared between repositories depends on how each provider is scoped.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class StopAreaRepositoryFactory implements Provider {

    public final Provider<CustomerDataStore2> repositoryProvider;
    public final Provider<SubtreePersister> clockProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<CoroutineScopeHolder> tokenProvider;
    public final Provider<CoroutineDispatcher> networkProvider;
    public final Provider<EventLogger> settingsProvider;

    public StopAreaRepositoryFactory(Provider<CustomerDataStore2> repositoryProvider, Provider<SubtreePersister> clockProvider, Provider<SharedPreferences> preferencesProvider, Provider<CoroutineScopeHolder> tokenProvider, Provider<CoroutineDispatcher> networkProvider, Provider<EventLogger> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
        this.preferencesProvider = preferencesProvider;
        this.tokenProvider = tokenProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        CustomerDataStore2 repositoryParam = this.repositoryProvider.get();
        SubtreePersister clockParam = this.clockProvider.get();
        SharedPreferences preferencesParam = this.preferencesProvider.get();
        CoroutineScopeHolder tokenParam = this.tokenProvider.get();
        CoroutineDispatcher networkParam = this.networkProvider.get();
        EventLogger logModelParam = this.settingsProvider.get();
        // Argument order follows the StopAreaRepositoryImpl constructor, with one fresh get per
        // provider for each repository built.
        return new StopAreaRepositoryImpl(repositoryParam, clockParam, preferencesParam, tokenParam, networkParam, logModelParam);
    }
}
