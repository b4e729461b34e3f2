/*
 * Dagger factory for RecordingRepository. Every get call builds a new repository around the
 * GeoPositionDao fetched from the provider at that moment, so repositories are not shared between
 * calls.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactoryProvider3 implements dagger.internal.Factory<RecordingRepository> {
    public final Provider<GeoPositionDao> geoPositionDao;

    public ServiceFactoryProvider3(Provider<GeoPositionDao> geoPositionDao) {
        this.geoPositionDao = geoPositionDao;
    }

    @Override
    public final RecordingRepository get() {
        return new RecordingRepository(this.geoPositionDao.get());
    }
}
