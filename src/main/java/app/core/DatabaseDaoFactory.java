/*
 * Provider that fetches the database from its own provider on every get and returns that
 * database's ActivityRecognitionDao.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class DatabaseDaoFactory implements Provider {
    public final Provider<XiXoDatabase> databaseProvider;

    public DatabaseDaoFactory(Provider<XiXoDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public final Object get() {
        XiXoDatabase xiXoDatabase = this.databaseProvider.get();
        ZoneRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(xiXoDatabase, "xiXoDatabase");
        ActivityRecognitionDao optionsDocumentDao = xiXoDatabase.getActivityRecognitionDao();
        // Fails fast if the database hands back a null DAO, rather than passing null on into the
        // dependency graph.
        Preconditions.checkNotNullFromProvides(optionsDocumentDao);
        return optionsDocumentDao;
    }
}
