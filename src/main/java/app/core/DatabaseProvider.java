/*
 * Provider that takes the database from an injected provider on every get() and returns that
 * database's TariffSelectionDao. The null checks make a missing database or a null DAO fail at
 * once instead of passing null on.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class DatabaseProvider implements Provider {
    public final Provider<XiXoDatabase> provider;

    public DatabaseProvider(Provider<XiXoDatabase> provider) {
        this.provider = provider;
    }

    @Override // app.core.Provider2
    public final Object get() {
        XiXoDatabase xiXoDatabase = this.provider.get();
        ZoneRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(xiXoDatabase, "xiXoDatabase");
        TariffSelectionDao stopAreaDao = xiXoDatabase.getTariffSelectionDao();
        Preconditions.checkNotNullFromProvides(stopAreaDao);
        return stopAreaDao;
    }
}
