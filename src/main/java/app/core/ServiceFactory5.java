/*
 * Creates a new MockLocationMonitoringService on every get, pulling one value from each of its
 * three providers.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory5 implements Provider {
    public final Provider<CheckedInLocationProvider> clientProvider;
    public final Provider<SdkConfiguration> tokenProvider;
    public final Provider<TimeProvider> sessionProvider;

    public ServiceFactory5(Provider<TimeProvider> provider, Provider<CheckedInLocationProvider> provider2, Provider<SdkConfiguration> provider3) {
        // sessionProvider holds the TimeProvider, clientProvider the CheckedInLocationProvider and
        // tokenProvider the SdkConfiguration; get passes them to the service in that order.
        this.sessionProvider = provider;
        this.clientProvider = provider2;
        this.tokenProvider = provider3;
    }

    @Override
    public final Object get() {
        return new MockLocationMonitoringService(this.sessionProvider.get(), this.clientProvider.get(), this.tokenProvider.get());
    }
}
