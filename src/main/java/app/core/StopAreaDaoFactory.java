/*
 * Dagger factory that hands out the database's stop area DAO. get asks the provider for the
 * XiXoDatabase on each call and passes it to newInstance, which callers can also use directly with
 * a database they already have.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The stop area DAO of the SDK database.
 */
public final class StopAreaDaoFactory implements Factory<CustomerDataStore2> {
    private final Provider<XiXoDatabase> xiXoDatabaseProvider;

    public StopAreaDaoFactory(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        this.xiXoDatabaseProvider = xiXoDatabaseProvider;
    }

    @Override
    public CustomerDataStore2 get() {
        return newInstance(xiXoDatabaseProvider.get());
    }

    public static StopAreaDaoFactory create(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        return new StopAreaDaoFactory(xiXoDatabaseProvider);
    }

    public static CustomerDataStore2 newInstance(XiXoDatabase xiXoDatabase) {
        // A null DAO throws NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(xiXoDatabase.getStopAreaDao());
    }
}
