package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

public final class TicketDaoProvider implements Provider {
    public final Provider<XiXoDatabase> databaseProvider;

    public TicketDaoProvider(Provider<XiXoDatabase> provider) {
        this.databaseProvider = provider;
    }

    /**
     * Each call asks the provider for the database and returns its iBeacon DAO. A null DAO is
     * rejected before it is returned.
     */
    @Override
    public final Object get() {
        XiXoDatabase db = this.databaseProvider.get();
        TripStore ticketDao = db.getIBeaconDao();
        Preconditions.checkNotNullFromProvides(ticketDao);
        return ticketDao;
    }
}
