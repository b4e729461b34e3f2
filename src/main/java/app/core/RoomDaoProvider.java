/*
 * Supplies the category repository from the Room database: each get() call asks the database
 * provider for the database, reads categoryRepository() and passes the result through
 * ProvisionChecks.checkProvided before returning it.
 */
package app.core;

import de.rendavia.mticket.database.MobileShopRoomDatabase;
import javax.inject.Provider;

public final class RoomDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<MobileShopRoomDatabase> databaseProvider;

    public RoomDaoProvider(DatabaseModule module, Provider<MobileShopRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        MobileShopRoomDatabase database = databaseProvider.get();
        CategoryRepository repository = database.categoryRepository();
        ProvisionChecks.checkProvided(repository);
        return repository;
    }
}
