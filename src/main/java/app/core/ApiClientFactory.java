/*
 * Builds a new BeOutDetection on each get() from seven injected providers. Six are resolved with
 * get() at that moment, while configProvider is handed over as the provider object itself.
 */
package app.core;

import javax.inject.Provider;

public final class ApiClientFactory implements ProviderFactory {
    public final Provider<GeofenceService> analyticsProvider;
    public final Provider<BeOutDetectionService> configProvider;
    public final Provider<BeOutDetector> clientProvider;
    public final Provider<OperatingStateContext> networkProvider;
    public final Provider<AssistedXOutService> prefsProvider;
    public final Provider<AppConfig> sessionProvider;
    public final Provider<BeOutNotifier> storeProvider;

    /**
     * Arguments are assigned out of field order. p0 becomes storeProvider, p1 clientProvider, p2
     * prefsProvider, p3 sessionProvider, p4 analyticsProvider, p5 networkProvider and p6
     * configProvider.
     */
    public ApiClientFactory(NotifierProviderFactory p0, DetectorProviderFactory p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6) {
        this.storeProvider = p0;
        this.clientProvider = p1;
        this.prefsProvider = p2;
        this.sessionProvider = p3;
        this.analyticsProvider = p4;
        this.networkProvider = p5;
        this.configProvider = p6;
    }

    @Override
    public final Object get() {
        return new BeOutDetection(this.storeProvider.get(), this.clientProvider.get(), this.prefsProvider.get(), this.sessionProvider.get(), this.analyticsProvider.get(), this.networkProvider.get(), this.configProvider);
    }
}
