/*
 * A Dagger factory that asks the provided XiXoDatabase for its pedometer DAO, typed as
 * TicketRepository5, each time get runs. create only wraps the database provider, and newInstance
 * does the lookup.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The pedometer session DAO of the SDK database.
 */
public final class SessionDaoFactory implements Factory<TicketRepository5> {
    private final Provider<XiXoDatabase> xiXoDatabaseProvider;

    public SessionDaoFactory(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        this.xiXoDatabaseProvider = xiXoDatabaseProvider;
    }

    @Override
    public TicketRepository5 get() {
        return newInstance(xiXoDatabaseProvider.get());
    }

    public static SessionDaoFactory create(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        return new SessionDaoFactory(xiXoDatabaseProvider);
    }

    public static TicketRepository5 newInstance(XiXoDatabase xiXoDatabase) {
        // If the database returns a null DAO, this fails with a NullPointerException instead of
        // injecting null.
        return Preconditions.checkNotNullFromProvides(xiXoDatabase.getPedometerDao());
    }
}
