/*
 * Dagger factory that, on each get, takes a StopAreaStore from its provider and wraps it in a new
 * StopAreaSource.
 */
package app.core;

import javax.inject.Provider;

public final class StopAreaSourceFactory implements dagger.internal.Factory {
    public final Provider<StopAreaStore> provider;

    public StopAreaSourceFactory(Provider<StopAreaStore> provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        StopAreaStore store = this.provider.get();
        return new StopAreaSource(store);
    }
}
