/*
 * A Dagger factory that builds a new TicketMetaRepositoryImpl on each get, from a ticket DAO,
 * coroutine dispatchers and a time provider taken from its three providers.
 */
package app.core;

import dagger.internal.Factory;
import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;

public final class DataSourceProvider implements Factory {

    public final Provider<TicketDao4> ticketDaoProvider;

    public final Provider<CoDispatchers> coDispatchersProvider;

    public final Provider<TimeProvider2> timeProviderProvider;

    public DataSourceProvider(DaoProvider2 ticketDaoProvider, ServiceProvider9 coDispatchersProvider, Provider timeProviderProvider) {
        this.ticketDaoProvider = ticketDaoProvider;
        // The dispatcher provider arrives typed as ServiceProvider9 and is cast through raw
        // Provider, so whatever its get returns is used as CoDispatchers.
        this.coDispatchersProvider = (Provider<CoDispatchers>) (Provider) coDispatchersProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public final Object get() {
        TicketDao4 ticketDao = this.ticketDaoProvider.get();
        CoDispatchers coDispatchers = this.coDispatchersProvider.get();
        TimeProvider2 timeProvider = this.timeProviderProvider.get();
        return new TicketMetaRepositoryImpl(ticketDao, coDispatchers, timeProvider);
    }
}
