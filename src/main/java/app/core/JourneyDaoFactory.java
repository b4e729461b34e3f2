/*
 * Dagger factory that fetches the database on each get() and returns the DAO that its
 * getBeOutSignalUpdateDao() hands out; create() only wraps the provider.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

/**
 * Hands out the be-out signal update DAO of the check-in database.
 */
public final class JourneyDaoFactory implements dagger.internal.Factory<MessageDao> {
    private final Provider<XiXoDatabase> databaseProvider;

    public JourneyDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MessageDao get() {
        return newInstance(databaseProvider.get());
    }

    public static JourneyDaoFactory create(Provider databaseProvider) {
        return new JourneyDaoFactory(databaseProvider);
    }

    public static MessageDao newInstance(XiXoDatabase database) {
        // Throws a NullPointerException if the database returns null, so a missing DAO fails here
        // and not at its first use.
        return Preconditions.checkNotNullFromProvides(database.getBeOutSignalUpdateDao());
    }
}
