/*
 * Provider that supplies the journey options document DAO, taken from a database obtained through
 * an injected provider.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class XiXoDaoProvider implements Provider {
    public final Provider<XiXoDatabase> databaseProvider;

    public XiXoDaoProvider(Provider<XiXoDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public final Object get() {
        // Fetches the database on every call and returns its JourneyOptionsDocumentDao.
        XiXoDatabase database = this.databaseProvider.get();
        // A null database throws here, before any DAO lookup.
        Intrinsics.checkNotNullParameter(database, "xiXoDatabase");
        JourneyOptionsDocumentDao dao = database.getJourneyOptionsDocumentDao();
        // A null DAO is rejected with an exception instead of being handed to the caller.
        dagger.internal.Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
