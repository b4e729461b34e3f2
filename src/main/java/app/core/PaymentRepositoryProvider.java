/*
 * Dagger factory that gets a PaymentRepository from a MobileShopRoomDatabase supplied by a
 * provider. It checks both the database and the returned repository for null before returning the
 * repository.
 */
package app.core;

import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentRepositoryProvider implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final Provider<MobileShopRoomDatabase> databaseProvider;

    public PaymentRepositoryProvider(DatabaseModule module, Provider<MobileShopRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        DatabaseModule databaseModule = this.module;
        MobileShopRoomDatabase mobileShopRoomDatabase = this.databaseProvider.get();
        // getClass here serves only as a null check on the module; the module contributes nothing
        // else to the result.
        databaseModule.getClass();
        Intrinsics.checkNotNullParameter(mobileShopRoomDatabase, "database");
        PaymentRepository paymentRepository = mobileShopRoomDatabase.getPaymentRepository();
        // A null repository throws at this point instead of being handed to Dagger.
        dagger.internal.Preconditions.checkNotNullFromProvides(paymentRepository);
        return paymentRepository;
    }
}
