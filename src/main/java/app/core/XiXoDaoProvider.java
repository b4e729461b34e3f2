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
        // Fetches the database on every call and returns its RecordingDao.
        XiXoDatabase database = this.databaseProvider.get();
        XiXoDatabaseModule.INSTANCE.getClass();
        // Throws if the database provider yields null, before any DAO is requested.
        Intrinsics.checkNotNullParameter(database, "xiXoDatabase");
        RecordingDao dao = database.recordingDao();
        ProvisionChecks.checkProvided(dao);
        return dao;
    }
}
