/*
 * Holds four dependency providers, for settings, network data, session storage and time, all fixed
 * at construction.
 */
package app.core;

public final class ServiceProviders2 {
    public final DependencyProvider<SettingsRepo> settingsProvider;
    public final DependencyProvider<DataRepository> networkProvider;
    public final DependencyProvider<SessionStore> storageProvider;
    public final DependencyProvider<TimeProvider> clockProvider;

    public ServiceProviders2(AppContextHolder settingsSource, DependencyProvider<DataRepository> networkProvider, DependencyProvider<SessionStore> storageProvider, DependencyProvider<TimeProvider> clockProvider) {
        // The cast to raw DependencyProvider is checked at runtime, so a non-provider argument
        // throws ClassCastException here, while the SettingsRepo type argument is not checked.
        this.settingsProvider = (DependencyProvider<SettingsRepo>) (DependencyProvider) settingsSource;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }
}
