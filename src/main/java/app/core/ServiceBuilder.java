/*
 * On each get() call, builds a new TravelPermissionTable from a ReadinessService fetched from the
 * injected provider at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceBuilder implements Provider {
    public final Provider<ReadinessService> provider;

    public ServiceBuilder(Provider<ReadinessService> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new TravelPermissionTable(this.provider.get());
    }
}
