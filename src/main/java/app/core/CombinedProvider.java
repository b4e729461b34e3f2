/*
 * Dependency-injection provider that, on every get, builds a fresh CustomerDataViewModel from the
 * current values of its item-repository and dispatcher providers.
 */
package app.core;
import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;

public final class CombinedProvider implements Provider {

    public final Provider<CoDispatchers> sessionProvider;
    public final Provider<ItemRepository2> configProvider;

    public CombinedProvider(ServiceProvider9 sessionProvider, Provider configProvider) {
        // The double cast only retypes the provider at compile time; nothing is checked when the
        // constructor runs.
        this.sessionProvider = (Provider<CoDispatchers>) (Provider) sessionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new CustomerDataViewModel(configProvider.get(), sessionProvider.get());
    }
}
