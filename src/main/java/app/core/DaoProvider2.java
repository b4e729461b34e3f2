/*
 * Provider that produces the ticket DAO from the Room database: each get() pulls the database from
 * the injected provider, requires it to be non-null, and returns its getTicketDao() result after a
 * further check.
 */
package app.core;

import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DaoProvider2 implements Provider {

    public final DatabaseModule module;
    public final Provider<MobileShopRoomDatabase> databaseProvider;

    public DaoProvider2(DatabaseModule module, Provider<MobileShopRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        MobileShopRoomDatabase database = databaseProvider.get();
        module.getClass();
        // Throws, naming the parameter "database", when the provider returns null.
        Intrinsics.checkNotNullParameter(database, "database");
        TicketDao4 dao8 = database.getTicketDao();
        EmptyArrays.checkNonNullProvides(dao8);
        return dao8;
    }
}
