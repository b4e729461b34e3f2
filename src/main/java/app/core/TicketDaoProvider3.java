/*
 * Provider that, on each get call, takes the room database from its injected provider and returns
 * that database's repository after passing it through checkNonNullProvides. Whether the same
 * database is reused is up to the database provider.
 */
package app.core;

import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import javax.inject.Provider;

public final class TicketDaoProvider3 implements Provider {
    public final DatabaseModule module;
    public final Provider<MobileShopRoomDatabase> databaseProvider;

    public TicketDaoProvider3(DatabaseModule databaseModule, Provider<MobileShopRoomDatabase> provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    @Override
    public final Object get() {
        MobileShopRoomDatabase database = this.databaseProvider.get();
        Repository2 dao = database.getRepository();
        EmptyArrays.checkNonNullProvides(dao);
        return dao;
    }
}
