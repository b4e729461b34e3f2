/*
 * Provider that creates a new OfflineTimeMonitoringService on each get. It takes the StreamSource,
 * AppConfig and TimeProvider from their own providers, and Java's argument evaluation calls those
 * providers in that order.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory15 implements Provider {
    public final Provider<StreamSource> repositoryProvider;
    public final Provider<AppConfig> sessionProvider;
    public final Provider<TimeProvider> clockProvider;

    public ServiceFactory15(Provider<StreamSource> repositoryProvider, Provider<AppConfig> sessionProvider, Provider<TimeProvider> clockProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        return new OfflineTimeMonitoringService(this.repositoryProvider.get(), this.sessionProvider.get(), this.clockProvider.get());
    }
}
