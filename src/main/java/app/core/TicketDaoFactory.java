/*
 * Provider that opens the XiXoDatabase from its provider on each get() and returns that database's
 * getBeOutSignalUpdateDao result, typed here as MessageDao.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class TicketDaoFactory implements Provider {
    public final Provider<XiXoDatabase> databaseProvider;

    public TicketDaoFactory(Provider<XiXoDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public final Object get() {
        XiXoDatabase database = this.databaseProvider.get();
        MessageDao dao = database.getBeOutSignalUpdateDao();
        // Dagger's check throws if the database returned a null DAO.
        Preconditions.checkNotNullFromComponent(dao);
        return dao;
    }
}
