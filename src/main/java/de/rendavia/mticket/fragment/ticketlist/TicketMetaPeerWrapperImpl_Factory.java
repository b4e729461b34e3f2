/*
 * Dagger factory that builds a TicketMetaPeerWrapperImpl around a TicketMetaPeer. get asks the
 * provider for the peer and passes it to newInstance, which is also callable directly with a peer
 * the caller already holds.
 */
package de.rendavia.mticket.fragment.ticketlist;

import de.rendavia.mticket.peer.ticket.TicketMetaPeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketMetaPeerWrapperImpl_Factory implements Factory<TicketMetaPeerWrapperImpl> {
  private final Provider<TicketMetaPeer> ticketMetaPeerProvider;

  public TicketMetaPeerWrapperImpl_Factory(Provider<TicketMetaPeer> ticketMetaPeerProvider) {
    this.ticketMetaPeerProvider = ticketMetaPeerProvider;
  }

  public static TicketMetaPeerWrapperImpl_Factory create(
      Provider<TicketMetaPeer> ticketMetaPeerProvider) {
    return new TicketMetaPeerWrapperImpl_Factory(ticketMetaPeerProvider);
  }

  public static TicketMetaPeerWrapperImpl newInstance(TicketMetaPeer ticketMetaPeer) {
    return new TicketMetaPeerWrapperImpl(ticketMetaPeer);
  }

  @Override
  public TicketMetaPeerWrapperImpl get() {
    // A new wrapper is created on every call; only the peer instance may be shared, depending on
    // its binding.
    return newInstance(ticketMetaPeerProvider.get());
  }
}
