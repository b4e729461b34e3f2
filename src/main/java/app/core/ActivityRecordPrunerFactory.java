/*
 * Dagger factory that assembles a GeoPositionRepository from a GeoPositionDao and a TimeProvider.
 * get() resolves both providers, the DAO first, and hands them to newInstance, which constructs a
 * new repository on each call.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityRecordPrunerFactory implements Factory<GeoPositionRepository> {
    private final Provider<GeoPositionDao> geoPositionDaoProvider;
    private final Provider<TimeProvider> timeSourceProvider;

    public ActivityRecordPrunerFactory(Provider<GeoPositionDao> geoPositionDaoProvider, Provider<TimeProvider> timeSourceProvider) {
        this.geoPositionDaoProvider = geoPositionDaoProvider;
        this.timeSourceProvider = timeSourceProvider;
    }

    @Override
    public GeoPositionRepository get() {
        // Both dependencies are resolved here, so the repository receives ready instances rather
        // than providers it could query later.
        return newInstance(geoPositionDaoProvider.get(), timeSourceProvider.get());
    }

    public static ActivityRecordPrunerFactory create(Provider<GeoPositionDao> geoPositionDaoProvider, Provider<TimeProvider> timeSourceProvider) {
        return new ActivityRecordPrunerFactory(geoPositionDaoProvider, timeSourceProvider);
    }

    public static GeoPositionRepository newInstance(GeoPositionDao geoPositionDao, TimeProvider timeSource) {
        return new GeoPositionRepository(geoPositionDao, timeSource);
    }
}
