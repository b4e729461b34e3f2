/*
 * Dagger factory for TicketRepositoryImpl, which receives a TicketMetaPeerWrapper for ticket
 * lookups and a CoDispatchers instance. get resolves both providers and forwards them to
 * newInstance, so the repository is the layer between the blocking wrapper and the
 * Continuation-based TicketRepository that TicketListViewModel_Factory injects.
 */
package de.rendavia.mticket.fragment.ticketlist;

import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketRepositoryImpl_Factory implements Factory<TicketRepositoryImpl> {
  private final Provider<TicketMetaPeerWrapper> ticketPeerProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public TicketRepositoryImpl_Factory(Provider<TicketMetaPeerWrapper> ticketPeerProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    this.ticketPeerProvider = ticketPeerProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  public static TicketRepositoryImpl_Factory create(
      Provider<TicketMetaPeerWrapper> ticketPeerProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    return new TicketRepositoryImpl_Factory(ticketPeerProvider, coDispatchersProvider);
  }

  public static TicketRepositoryImpl newInstance(TicketMetaPeerWrapper ticketPeer,
      CoDispatchers coDispatchers) {
    return new TicketRepositoryImpl(ticketPeer, coDispatchers);
  }

  @Override
  public TicketRepositoryImpl get() {
    // Both dependencies are requested on every call, and each call returns a new repository unless
    // its binding is scoped.
    return newInstance(ticketPeerProvider.get(), coDispatchersProvider.get());
  }
}
