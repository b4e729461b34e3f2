/*
 * Dagger factory for the kd node DAO of the XiXoDatabase, typed as SyncRepository. get fetches the
 * database from the provider each time it runs, and the static create and newInstance let callers
 * build the factory or the DAO without an instance.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The DAO of the stop area k-d tree nodes (kd_node) of the SDK database.
 */
public final class StopAreaGeometryDaoFactory implements Factory<SyncRepository> {
    private final Provider<XiXoDatabase> xiXoDatabaseProvider;

    public StopAreaGeometryDaoFactory(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        this.xiXoDatabaseProvider = xiXoDatabaseProvider;
    }

    @Override
    public SyncRepository get() {
        return newInstance(xiXoDatabaseProvider.get());
    }

    public static StopAreaGeometryDaoFactory create(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        return new StopAreaGeometryDaoFactory(xiXoDatabaseProvider);
    }

    public static SyncRepository newInstance(XiXoDatabase xiXoDatabase) {
        // Throws NullPointerException if the database returns no DAO.
        return Preconditions.checkNotNullFromProvides(xiXoDatabase.getKdNodeDao());
    }
}
