package app.core;

import javax.inject.Provider;

/**
 * Each get() builds a new RecordingRepository. Nothing is cached here.
 */
public final class ServiceFactoryProvider3 implements Factory {
    public final Provider<GeoPositionDao> geoPositionDao;

    public ServiceFactoryProvider3(Provider<GeoPositionDao> geoPositionDao) {
        this.geoPositionDao = geoPositionDao;
    }

    @Override
    public final Object get() {
        return new RecordingRepository(this.geoPositionDao.get());
    }
}
