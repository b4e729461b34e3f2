/*
 * Builds a new LocationViewModel on each get() call, fetching the repository from the wrapped
 * source at call time instead of at construction.
 */
package app.core;

import javax.inject.Provider;

public final class LocationViewModelProvider implements Provider {
    public final ValueProvider<LocationRepository> source;

    public LocationViewModelProvider(ValueProvider<LocationRepository> provider) {
        this.source = provider;
    }

    @Override
    public final Object get() {
        return new LocationViewModel(this.source.get());
    }
}
