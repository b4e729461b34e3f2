package app.core;

import javax.inject.Provider;

public final class GeofenceRepositoryFactory implements ObjectFactory {

    public final Provider<AsyncDataSource<GeofenceConfig>> provider;

    public GeofenceRepositoryFactory(Provider<AsyncDataSource<GeofenceConfig>> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each call builds a new repository from a fresh value taken from the provider.
        return new GeofenceRepository(this.provider.get());
    }
}
