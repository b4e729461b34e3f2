/*
 * Builds, for Dagger, a GeofenceRepository around the geofence-config DataStore; each get() asks
 * the provider again and returns a new repository rather than a cached one.
 */
package app.core;

import androidx.datastore.core.DataStore;
import javax.inject.Provider;

public final class GeofenceRepositoryFactory implements dagger.internal.Factory<GeofenceRepository> {

    public final Provider<DataStore<GeofenceConfig>> provider;

    public GeofenceRepositoryFactory(Provider<DataStore<GeofenceConfig>> provider) {
        this.provider = provider;
    }

    @Override
    public final GeofenceRepository get() {
        return new GeofenceRepository(this.provider.get());
    }
}
