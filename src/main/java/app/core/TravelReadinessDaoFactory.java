/*
 * Supplies the ReadinessService by asking a database for its travel permission DAO. get() takes
 * the database from the provider on each call and hands it to newInstance, which callers can also
 * use directly.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The travel permission DAO of the SDK database, which the travel readiness repository reads.
 */
public final class TravelReadinessDaoFactory implements Factory<ReadinessService> {
    private final Provider<XiXoDatabase> xiXoDatabaseProvider;

    public TravelReadinessDaoFactory(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        this.xiXoDatabaseProvider = xiXoDatabaseProvider;
    }

    @Override
    public ReadinessService get() {
        return newInstance(xiXoDatabaseProvider.get());
    }

    public static TravelReadinessDaoFactory create(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        return new TravelReadinessDaoFactory(xiXoDatabaseProvider);
    }

    public static ReadinessService newInstance(XiXoDatabase xiXoDatabase) {
        // checkNotNullFromProvides throws a NullPointerException when the database returns null,
        // so the failure happens here rather than later inside the repository.
        return Preconditions.checkNotNullFromProvides(xiXoDatabase.getTravelPermissionDao());
    }
}
