/*
 * Injection provider that takes the Room database from its provider and returns the BatchProcessor
 * that the database exposes. The held DatabaseModule takes part only as a receiver.
 */
package app.core;

import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DaoProvider4 implements Provider {
    public final DatabaseModule module;
    public final Provider<MobileShopRoomDatabase> databaseProvider;

    public DaoProvider4(DatabaseModule placeholder13, Provider<MobileShopRoomDatabase> provider) {
        this.module = placeholder13;
        this.databaseProvider = provider;
    }

    @Override
    public final Object get() {
        DatabaseModule placeholder13 = this.module;
        MobileShopRoomDatabase mobileShopRoomDatabase = this.databaseProvider.get();
        // The module is touched only by this null check; the returned object comes entirely from
        // the database.
        placeholder13.getClass();
        Intrinsics.checkNotNullParameter(mobileShopRoomDatabase, "database");
        BatchProcessor promoCodeDao = mobileShopRoomDatabase.getBatchProcessor();
        // The object is passed through EmptyArrays.checkNonNullProvides before it is handed to the
        // caller.
        EmptyArrays.checkNonNullProvides(promoCodeDao);
        return promoCodeDao;
    }
}
