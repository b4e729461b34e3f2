/*
 * Builds an AppConfiguration from four injected providers. Each get() call resolves every
 * dependency anew and hands the results to the AppConfiguration constructor, so nothing is cached
 * at this level.
 */
package app.core;

import javax.inject.Provider;

public final class ConfigurationFactory implements dagger.internal.Factory {
    public final Provider<AccountState> accountStateProvider;
    public final Provider<TimeProvider> timeProviderProvider;
    public final Provider<ConfigurationDefaults> defaultsProvider;
    public final Provider<ListStore> listStoreProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() is called.
     */
    public ConfigurationFactory(Provider<AccountState> accountStateProvider, Provider<TimeProvider> timeProviderProvider,
            Provider<ConfigurationDefaults> defaultsProvider, Provider<ListStore> listStoreProvider) {
        this.accountStateProvider = accountStateProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.defaultsProvider = defaultsProvider;
        this.listStoreProvider = listStoreProvider;
    }

    @Override
    public final Object get() {
        // Every call asks each provider again and returns a fresh AppConfiguration, so any reuse
        // of the dependencies comes from the providers' own scoping.
        AccountState accountState = accountStateProvider.get();
        TimeProvider timeProvider = timeProviderProvider.get();
        ConfigurationDefaults defaults = defaultsProvider.get();
        ListStore listStore = listStoreProvider.get();
        return new AppConfiguration(accountState, timeProvider, defaults, listStore);
    }
}
