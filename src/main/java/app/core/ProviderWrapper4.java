/*
 * Each get asks the wrapped provider for a WrappedService and returns it in a new ServiceHolder,
 * so every call yields a separate holder.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderWrapper4 implements Provider {
    public final Provider<WrappedService> provider;

    public ProviderWrapper4(Provider<WrappedService> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        WrappedService service = this.provider.get();
        return new ServiceHolder(service);
    }
}
