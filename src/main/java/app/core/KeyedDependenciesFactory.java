/*
 * Dagger factory that, on every get, fetches the current map of keyed providers and wraps it in a
 * new KeyedDependencies. Callers therefore never share an instance through this factory.
 */
package app.core;

import java.util.Map;
import javax.inject.Provider;
import dagger.internal.MapProviderFactory;

public final class KeyedDependenciesFactory implements dagger.internal.Factory {
    public final Provider<Map<String, Provider<KeyedDependency>>> providers;

    public KeyedDependenciesFactory(MapProviderFactory providers) {
        this.providers = providers;
    }

    @Override
    public final Object get() {
        final Map<String, Provider<KeyedDependency>> map = this.providers.get();
        return new KeyedDependencies(map);
    }
}
