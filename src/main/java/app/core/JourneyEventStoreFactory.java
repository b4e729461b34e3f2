/*
 * Dagger factory that fetches a StationDao, the type JourneyEventDaoFactory hands out, on each
 * get() and wraps it in a new InstantCleanupRepository; create() only wraps the provider, and
 * newInstance builds from a ready DAO.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the intermediate-station store over its DAO; one per call (the component scopes it).
 */
public final class JourneyEventStoreFactory implements dagger.internal.Factory<InstantCleanupRepository> {
    private final Provider<StationDao> stationDaoProvider;

    public JourneyEventStoreFactory(Provider stationDaoProvider) {
        this.stationDaoProvider = stationDaoProvider;
    }

    @Override
    public InstantCleanupRepository get() {
        return newInstance(stationDaoProvider.get());
    }

    public static JourneyEventStoreFactory create(Provider stationDaoProvider) {
        return new JourneyEventStoreFactory(stationDaoProvider);
    }

    public static InstantCleanupRepository newInstance(StationDao stationDao) {
        return new InstantCleanupRepository(stationDao);
    }
}
