/*
 * Dagger factory that asks the check-in database from its provider for its log DAO on each get.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

/**
 * Hands out the log entry DAO of the check-in database.
 */
public final class LogEntryDaoFactory implements dagger.internal.Factory<LogDao> {
    private final Provider<XiXoDatabase> databaseProvider;

    public LogEntryDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LogDao get() {
        return newInstance(databaseProvider.get());
    }

    public static LogEntryDaoFactory create(Provider databaseProvider) {
        return new LogEntryDaoFactory(databaseProvider);
    }

    public static LogDao newInstance(XiXoDatabase database) {
        // Throws a NullPointerException through checkNotNullFromProvides when the database yields
        // no DAO.
        return Preconditions.checkNotNullFromProvides(database.getLogDao());
    }
}
