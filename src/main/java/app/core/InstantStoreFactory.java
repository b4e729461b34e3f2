/*
 * Supplies the check-in information store by taking a database from the injected provider on each
 * call and returning that database's DAO; a null database fails the not-null check with a
 * NullPointerException.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class InstantStoreFactory implements Provider {
    public final Provider<XiXoDatabase> databaseProvider;

    public InstantStoreFactory(Provider<XiXoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        XiXoDatabase database = databaseProvider.get();
        ZoneRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(database, "xiXoDatabase");
        InstantStore store = database.getCheckInInformationDao();
        EmptyArrays.checkNonNullProvides(store);
        return store;
    }
}
