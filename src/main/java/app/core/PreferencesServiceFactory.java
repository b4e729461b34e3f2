/*
 * Provider that creates a new PermissionMonitoringService on every get, passing the context, time
 * provider and SDK configuration from its three providers in that order.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class PreferencesServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<TimeProvider> preferencesProvider;
    public final Provider<SdkConfiguration> networkProvider;

    public PreferencesServiceFactory(Provider<Context> provider, Provider<TimeProvider> provider2, Provider<SdkConfiguration> provider3) {
        this.contextProvider = provider;
        this.preferencesProvider = provider2;
        this.networkProvider = provider3;
    }

    @Override
    public final Object get() {
        // No instance is cached here, so sharing one service across callers needs scoping outside
        // this factory.
        return new PermissionMonitoringService(this.contextProvider.get(), this.preferencesProvider.get(), this.networkProvider.get());
    }
}
