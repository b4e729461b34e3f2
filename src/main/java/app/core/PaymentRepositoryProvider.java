package app.core;

import de.rendavia.mticket.database.MobileShopRoomDatabase;

/**
 * Resolves the PaymentRepository from the database on every get(). The result is not cached here.
 */
public final class PaymentRepositoryProvider implements e43 {
    public final DatabaseModule module;
    public final cj7<MobileShopRoomDatabase> databaseProvider;

    public PaymentRepositoryProvider(DatabaseModule module, cj7<MobileShopRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The database comes from databaseProvider; module only receives a getClass() call.
        DatabaseModule databaseModule = this.module;
        MobileShopRoomDatabase mobileShopRoomDatabase = this.databaseProvider.get();
        databaseModule.getClass();
        vi4.f(mobileShopRoomDatabase, "database");
        PaymentRepository paymentRepository = mobileShopRoomDatabase.paymentRepository();
        j41.h(paymentRepository);
        return paymentRepository;
    }
}
