/*
 * Dependency provider that takes the database from its database provider on every get() and
 * returns that database's log storage DAO.
 */
package app.core;

import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class MobileShopDaoProvider implements Provider {
    public final DatabaseModule daoModule;
    public final Provider<MobileShopRoomDatabase> databaseProvider;

    public MobileShopDaoProvider(final DatabaseModule placeholder13,
            Provider<MobileShopRoomDatabase> mobileShopRoomDatabaseProvider) {
        this.daoModule = placeholder13;
        this.databaseProvider = mobileShopRoomDatabaseProvider;
    }

    @Override
    public final Object get() {
        MobileShopRoomDatabase database = this.databaseProvider.get();
        Intrinsics.checkNotNullParameter(database, "database");
        LogStorage dao = database.getLogStorage();
        // If the database returns a null DAO, this fails at once instead of injecting null into
        // dependents.
        dagger.internal.Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
