/*
 * Supplies a new StopAreaProvider on each get call, wrapping whatever StopAreaService the injected
 * provider returns at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory20 implements Provider {

    public final Provider<StopAreaService> provider;

    public ProviderFactory20(final Provider<StopAreaService> providerImpl) {
        this.provider = providerImpl;
    }

    @Override
    public final Object get() {
        return new StopAreaProvider(provider.get());
    }
}
