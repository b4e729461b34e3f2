/*
 * Dagger factory that builds ConnectTripWithTicketMetaUseCaseImpl from a trip repository and a
 * ticket repository. Each get() asks both providers for an instance and passes the results to
 * newInstance, so whether the repositories are shared is decided by their providers, not here. The
 * static create() wires the factory, and newInstance() builds the use case directly from ready
 * repositories.
 */
package de.rendavia.mticket.fragment.trip;

import de.rendavia.mticket.fragment.ticketlist.TicketRepository;
import de.rendavia.mticket.peer.trip.TripRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConnectTripWithTicketMetaUseCaseImpl_Factory implements Factory<ConnectTripWithTicketMetaUseCaseImpl> {
  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  public ConnectTripWithTicketMetaUseCaseImpl_Factory(Provider<TripRepository> tripRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public ConnectTripWithTicketMetaUseCaseImpl get() {
    // The providers are queried on each call, and this class never keeps the repositories it
    // receives.
    return newInstance(tripRepositoryProvider.get(), ticketRepositoryProvider.get());
  }

  public static ConnectTripWithTicketMetaUseCaseImpl_Factory create(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider) {
    return new ConnectTripWithTicketMetaUseCaseImpl_Factory(tripRepositoryProvider, ticketRepositoryProvider);
  }

  public static ConnectTripWithTicketMetaUseCaseImpl newInstance(TripRepository tripRepository,
      TicketRepository ticketRepository) {
    return new ConnectTripWithTicketMetaUseCaseImpl(tripRepository, ticketRepository);
  }
}
