/*
 * Creates TicketListViewModel instances that need a tab id known only at call time. The two
 * repositories come from injected providers, while the caller passes the TicketListTabId to get,
 * which is why this class does not implement Dagger's no-argument Factory.
 */
package de.rendavia.mticket.fragment.ticketlist;

import de.rendavia.mticket.peer.trip.TripRepository;

import javax.inject.Provider;

public final class TicketListViewModel_Factory {
  private final Provider<TicketRepository> ticketRepositoryProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  public TicketListViewModel_Factory(Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TripRepository> tripRepositoryProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  public static TicketListViewModel_Factory create(
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TripRepository> tripRepositoryProvider) {
    return new TicketListViewModel_Factory(ticketRepositoryProvider, tripRepositoryProvider);
  }

  public static TicketListViewModel newInstance(TicketRepository ticketRepository,
      TripRepository tripRepository, TicketListTabId listTabId) {
    return new TicketListViewModel(ticketRepository, tripRepository, listTabId);
  }

  public TicketListViewModel get(TicketListTabId listTabId) {
    // Both repositories are requested from their providers anew on every call, so the scope of
    // their bindings decides whether view models share them.
    return newInstance(ticketRepositoryProvider.get(), tripRepositoryProvider.get(), listTabId);
  }
}
