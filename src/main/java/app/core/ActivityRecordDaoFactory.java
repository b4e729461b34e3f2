/*
 * Dagger factory that yields the database's geo position DAO. get() resolves the database provider
 * and passes the result to newInstance, which creates nothing itself and only asks the database
 * for its DAO.
 */
package app.core;

import dagger.internal.Factory;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

public final class ActivityRecordDaoFactory implements Factory<GeoPositionDao> {
    private final Provider<XiXoDatabase> databaseProvider;

    public ActivityRecordDaoFactory(Provider<XiXoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public GeoPositionDao get() {
        // The database is looked up on every call, and whether it is shared depends on how its
        // provider is scoped.
        return newInstance(databaseProvider.get());
    }

    public static ActivityRecordDaoFactory create(Provider<XiXoDatabase> databaseProvider) {
        return new ActivityRecordDaoFactory(databaseProvider);
    }

    public static GeoPositionDao newInstance(XiXoDatabase database) {
        return database.getGeoPositionDao();
    }
}
