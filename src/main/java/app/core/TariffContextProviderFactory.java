/*
 * Dagger factory that builds a new TariffSelectionFactory on every get, using the
 * DeviceIdentityProvider its provider returns at that moment. The static create wraps a provider,
 * and the static newInstance builds straight from an identity provider the caller already holds.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TariffContextProviderFactory implements Factory<TariffSelectionFactory> {
    private final Provider<DeviceIdentityProvider> environmentServiceProvider;

    public TariffContextProviderFactory(Provider<DeviceIdentityProvider> environmentServiceProvider) {
        this.environmentServiceProvider = environmentServiceProvider;
    }

    @Override
    public TariffSelectionFactory get() {
        // No instance is reused here, so each get returns a distinct TariffSelectionFactory.
        return newInstance(environmentServiceProvider.get());
    }

    public static TariffContextProviderFactory create(Provider<DeviceIdentityProvider> environmentServiceProvider) {
        return new TariffContextProviderFactory(environmentServiceProvider);
    }

    public static TariffSelectionFactory newInstance(DeviceIdentityProvider environmentService) {
        return new TariffSelectionFactory(environmentService);
    }
}
