/*
 * Supplies the DatabaseDao of the AppDatabase returned by the injected provider, asking the
 * provider again on every get call. The DAO is passed to EmptyArrays.checkNonNullProvides before
 * it is handed out.
 */
package app.core;

import de.rendavia.mobileapi.db.room.AppDatabase;
import javax.inject.Provider;

public final class DaoProvider implements Provider {
    public final Provider<AppDatabase> databaseProvider;
    public final DatabaseConfig module;

    public DaoProvider(DatabaseConfig databaseConfig, Provider provider) {
        this.module = databaseConfig;
        this.databaseProvider = provider;
    }

    @Override
    public final Object get() {
        AppDatabase appDatabase = this.databaseProvider.get();
        this.module.getClass();
        DatabaseDao dao = appDatabase.getDao();
        EmptyArrays.checkNonNullProvides(dao);
        return dao;
    }
}
