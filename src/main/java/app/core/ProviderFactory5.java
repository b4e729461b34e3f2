/*
 * Provider that, on each get, takes a DataRepository from the injected provider and wraps it in a
 * new BillingRepositoryImpl, caching nothing itself.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory5 implements Provider {

    public ProviderFactory5(final Provider<DataRepository> provider) {
        this.dependencyProvider = provider;
    }

    @Override
    public final Object get() {
        final DataRepository localTestRepo = this.dependencyProvider.get();
        return new BillingRepositoryImpl(localTestRepo);
    }
    public final Provider<DataRepository> dependencyProvider;
}
