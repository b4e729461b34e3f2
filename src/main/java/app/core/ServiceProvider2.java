/*
 * A Provider whose get() builds a new IBeaconEventTable on each call, wrapped around an EntryDao2
 * taken from the given provider.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceProvider2 implements Provider {
    public final Provider<EntryDao2> provider;

    public ServiceProvider2(Provider<EntryDao2> p) {
        this.provider = p;
    }

    @Override
    public final Object get() {
        EntryDao2 dao = this.provider.get();
        return new IBeaconEventTable(dao);
    }
}
