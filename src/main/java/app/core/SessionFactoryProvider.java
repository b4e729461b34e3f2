/*
 * Provider that builds a new TopSellerRepositoryImpl on every get() call, from the
 * ServiceInterface the wrapped ValueProvider returns.
 */
package app.core;

import javax.inject.Provider;

public final class SessionFactoryProvider implements Provider {
    public final ValueProvider<ServiceInterface> provider;

    public SessionFactoryProvider(ValueProvider<ServiceInterface> providerFactory) {
        this.provider = providerFactory;
    }

    @Override
    public final Object get() {
        return new TopSellerRepositoryImpl(this.provider.get());
    }
}
