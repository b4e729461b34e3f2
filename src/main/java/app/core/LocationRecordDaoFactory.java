/*
 * Dagger factory that asks the check-in database from its provider for the action DAO, resolving
 * the database again on each get.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

/**
 * Hands out the check-in/check-out action DAO of the check-in database.
 */
public final class LocationRecordDaoFactory implements dagger.internal.Factory<CiCoActionDao> {
    private final Provider<XiXoDatabase> databaseProvider;

    public LocationRecordDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CiCoActionDao get() {
        return newInstance(databaseProvider.get());
    }

    public static LocationRecordDaoFactory create(Provider databaseProvider) {
        return new LocationRecordDaoFactory(databaseProvider);
    }

    public static CiCoActionDao newInstance(XiXoDatabase database) {
        // checkNotNullFromProvides throws a NullPointerException when the database yields no DAO,
        // so a null never reaches consumers.
        return Preconditions.checkNotNullFromProvides(database.getCiCoActionDao());
    }
}
