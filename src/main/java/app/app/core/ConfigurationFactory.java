package app.core;

public final class ConfigurationFactory implements e43 {
    public final cj7<AccountState> accountStateProvider;
    public final cj7<TimeProvider> timeProviderProvider;
    public final cj7<ConfigurationDefaults> defaultsProvider;
    public final cj7<ListStore> listStoreProvider;

    public ConfigurationFactory(cj7<AccountState> accountStateProvider, cj7<TimeProvider> timeProviderProvider,
            cj7<ConfigurationDefaults> defaultsProvider, cj7<ListStore> listStoreProvider) {
        this.accountStateProvider = accountStateProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.defaultsProvider = defaultsProvider;
        this.listStoreProvider = listStoreProvider;
    }

    @Override
    public final Object get() {
        AccountState accountState = accountStateProvider.get();
        TimeProvider timeProvider = timeProviderProvider.get();
        ConfigurationDefaults defaults = defaultsProvider.get();
        ListStore listStore = listStoreProvider.get();
        return new AppConfiguration(accountState, timeProvider, defaults, listStore);
    }
}
