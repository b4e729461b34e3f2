/*
 * Dagger factory that fetches the database from its provider on each get() and asks it for its
 * intermediate-station DAO; create() only wraps the provider.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

/**
 * Hands out the intermediate-station DAO of the check-in database.
 */
public final class JourneyEventDaoFactory implements dagger.internal.Factory<StationDao> {
    private final Provider<XiXoDatabase> databaseProvider;

    public JourneyEventDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public StationDao get() {
        return newInstance(databaseProvider.get());
    }

    public static JourneyEventDaoFactory create(Provider databaseProvider) {
        return new JourneyEventDaoFactory(databaseProvider);
    }

    public static StationDao newInstance(XiXoDatabase database) {
        // checkNotNullFromProvides throws a NullPointerException if the database returns null, so
        // a missing DAO fails here and not at its first use.
        return Preconditions.checkNotNullFromProvides(database.getIntermediateStationDao());
    }
}
