/*
 * Provider that wraps the current TimeProvider from the injected provider in a new
 * TimeSourceHolder on every get call.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory22 implements Provider {
    public final Provider<TimeProvider> provider;

    public ProviderFactory22(Provider provider2) {
        super();
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        return new TimeSourceHolder(this.provider.get());
    }
}
