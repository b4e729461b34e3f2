/*
 * Provider that builds a new LocationRepositoryImpl on every get, using a LocationDao from the
 * wrapped provider.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory15 implements Provider {
    public final Provider<LocationDao> provider;

    public ProviderFactory15(Provider<LocationDao> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new LocationRepositoryImpl(this.provider.get());
    }
}
