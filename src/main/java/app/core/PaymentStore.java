/*
 * Dagger-style provider that takes a database from another provider and returns its CiCoActionDao.
 * The DAO is looked up on every get() call.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentStore implements Provider {
    public final Provider<XiXoDatabase> databaseProvider;

    public PaymentStore(Provider<XiXoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;

    }

    @Override
    public final Object get() {
        // The database is fetched on each call, so get() returns whatever DAO the current database
        // instance hands out.
        XiXoDatabase database = databaseProvider.get();
        // null check on the module instance
        ZoneRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(database, "xiXoDatabase");
        CiCoActionDao store = database.getCiCoActionDao();
        // Throws if the DAO is null, so callers of get() never receive null.
        Preconditions.checkNotNullFromProvides(store);
        return store;
    }
}
