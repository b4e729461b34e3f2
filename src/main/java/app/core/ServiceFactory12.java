/*
 * Dagger factory that builds a new BeOutDetector2 on each get call. It takes one value from each
 * of its five providers and passes them in the order the constructor declares them.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory12 implements dagger.internal.Factory<BeOutDetector2> {
    public final Provider<Repository> settingsProvider;
    public final Provider<AppConfig> sensorProvider;
    public final Provider<TimeProvider> clockProvider;
    public final Provider<EventLogger> networkProvider;
    public final Provider<CoroutineScopeHolder> storageProvider;

    public ServiceFactory12(Provider<Repository> settingsProvider, Provider<AppConfig> sensorProvider, Provider<TimeProvider> clockProvider, Provider<EventLogger> networkProvider, Provider<CoroutineScopeHolder> storageProvider) {
        this.settingsProvider = settingsProvider;
        this.sensorProvider = sensorProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final BeOutDetector2 get() {
        // Every call queries each provider again, so whether instances are shared depends on how
        // those providers are scoped.
        return new BeOutDetector2(this.settingsProvider.get(), this.sensorProvider.get(), this.clockProvider.get(), this.networkProvider.get(), this.storageProvider.get());
    }
}
