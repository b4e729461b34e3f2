package app.core;

import java.util.Map;

public final class KeyedDependenciesFactory implements e43 {
    public final cj7<Map<String, cj7<KeyedDependency>>> providers;

    public KeyedDependenciesFactory(wl5 providers) {
        this.providers = providers;
    }

    @Override
    public final Object get() {
        final Map<String, cj7<KeyedDependency>> map = this.providers.get();
        return new KeyedDependencies(map);
    }
}
